/*
 * Copies a jar entry by entry and rewrites only the .class entries. For each class, rewrite copies
 * the header, walks the constant pool, passes each UTF-8 constant through rename and copies the
 * rest of the class unchanged. Pool indexes never move, so references after the pool stay valid
 * even when string lengths change.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.zip.*;

/**
 * ARouter 1.5.2 was built against the old support library. This rewrites, in the constant pool of
 * every class of a jar, the few support names it uses to their androidx names.
 * Usage: java JetifyArouter.java in.jar out.jar
 */
public class JetifyArouter {
    static final String[][] NAMES = {
        {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
        {"android.support.v4.app.Fragment", "androidx.fragment.app.Fragment"},
        {"android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"},
        {"android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"},
        {"android/support/annotation/", "androidx/annotation/"},
        {"android.support.annotation.", "androidx.annotation."},
    };

    /**
     * Output entries keep the input order and names but take no other field of the input entry;
     * args[0] is read and args[1] is written.
     */
    public static void main(String[] args) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                if (e.getName().endsWith(".class")) {
                    data = rewrite(data);
                }
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(data);
                out.closeEntry();
            }
        }
    }

    static byte[] rewrite(byte[] cls) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(cls));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        // Slots run from 1 to count-1, and the tag decides how many bytes follow.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1:
                    out.writeUTF(rename(in.readUTF()));
                    break;
                case 5: case 6:
                    out.writeLong(in.readLong());
                    // Long and double constants take two slots, so a long at slot 4 means slot 5
                    // is skipped.
                    i++;
                    break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    out.writeInt(in.readInt());
                    break;
                case 15:
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                    break;
                default:
                    out.writeShort(in.readUnsignedShort());
            }
        }
        // Fields, methods and attributes follow the pool and are copied byte for byte.
        out.write(in.readAllBytes());
        return bytes.toByteArray();
    }

    static String rename(String s) {
        for (String[] n : NAMES) {
            // Replacements apply in table order and to every occurrence, so
            // Landroid/support/v4/app/Fragment; inside a descriptor becomes
            // Landroidx/fragment/app/Fragment;.
            s = s.replace(n[0], n[1]);
        }
        return s;
    }
}
