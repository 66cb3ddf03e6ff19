#!/usr/bin/env bash
# Android part of the Maven build: jetifies ARouter, unzips the AARs (classes onto the class paths,
# res/ into aapt), makes R and the resource package with aapt, and writes Robolectric's test config.
# Usage: prepare.sh <basedir> <target dir> <local repository>
set -euo pipefail
base=$1; target=$2
build=$base/android-build
aars=$target/aars; unz=$target/aar-unzipped
rm -rf "$unz" "$target/aapt-ids" "$target/generated-sources/r"
mkdir -p "$unz" "$target/classes" "$target/test-classes/com/android/tools" "$target/aapt-ids/res/values" \
  "$target/generated-sources/r" "$target/android" "$target/assets"

# ARouter's compiler, jetified, for kapt (installed by maven-install-plugin under the classifier jetified)
java "$build/JetifyArouter.java" "$target/arouter/orig/arouter-compiler-1.5.2.jar" "$target/arouter/arouter-compiler-1.5.2.jar"
cp "$target/arouter/orig/arouter-compiler-1.5.2.pom" "$target/arouter/"

res_dirs=(); packages=()
unpack() { # aar, classes destination
  local name; name=$(basename "$1" .aar); local dir=$unz/$name
  /usr/bin/unzip -q -o "$1" -d "$dir"
  if [[ $name == com.alibaba.arouter-api-* ]]; then
    java "$build/JetifyArouter.java" "$dir/classes.jar" "$dir/classes-jetified.jar"
    mv "$dir/classes-jetified.jar" "$dir/classes.jar"
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [[ -f $jar ]] && /usr/bin/unzip -q -o "$jar" -d "$2" -x 'META-INF/*'
  done
  if [[ -d $dir/res ]]; then
    res_dirs+=(-S "$dir/res")
    if [[ -s $dir/R.txt ]]; then
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  fi
}
for aar in "$aars"/main/*.aar; do unpack "$aar" "$target/classes"; done
for aar in "$aars"/test/*.aar; do unpack "$aar" "$target/test-classes"; done

# Rewrites aapt 10 needs: <id name/> items, format on android: attrs in declare-styleable
find "$unz" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
  -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g'
# Every @+id of the layouts, declared once, so files may refer to ids that other files create
{
  echo '<resources>'
  find "$base/src/main/res" "$unz" \( -path '*/res/layout*' -o -path '*/res/menu*' -o -path '*/res/xml*' \) -name '*.xml' \
    -exec grep -ho '@+id/[A-Za-z0-9_]*' {} + | sort -u | sed 's#@+id/\(.*\)#  <item type="id" name="\1"/>#'
  echo '</resources>'
} > "$target/aapt-ids/res/values/aapt-ids.xml"

extra=$(IFS=:; echo "${packages[*]}:com.quavafen.scan:com.obraren.module_launch:com.obraren.module_info:com.image.scanner:com.tools.base")
aapt package -f -m --auto-add-overlay --no-version-vectors --min-sdk-version 21 --target-sdk-version 29 \
  -M "$base/src/main/AndroidManifest.xml" -I /usr/share/android-framework-res/framework-res.apk -A "$target/assets" \
  -S "$base/src/main/res" -S "$target/aapt-ids/res" "${res_dirs[@]}" \
  --extra-packages "$extra" -J "$target/generated-sources/r" -F "$target/android/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<CONF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/android/resources.ap_
android_custom_package=com.dwind.defecti
CONF
