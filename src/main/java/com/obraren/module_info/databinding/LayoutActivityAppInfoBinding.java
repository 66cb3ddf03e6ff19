/*
 * Holds direct references to the six child views of layout_activity_app_info, so callers use
 * fields instead of lookups. inflate builds the view tree and hands it to bind. bind finds each
 * child by id in field order and builds the holder only if all six are present; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.obraren.module_info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.module_info.R;
import com.quavafen.scan.StringDecryptor;

public final class LayoutActivityAppInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvPhoneId;

  private LayoutActivityAppInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutPassword, @NonNull EditText etPassword,
      @NonNull Button btnConfirm, @NonNull LinearLayout layoutInfo, @NonNull TextView tvInfo,
      @NonNull TextView tvPhoneId) {
    this.rootView = rootView;
    this.layoutPassword = layoutPassword;
    this.etPassword = etPassword;
    this.btnConfirm = btnConfirm;
    this.layoutInfo = layoutInfo;
    this.tvInfo = tvInfo;
    this.tvPhoneId = tvPhoneId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached, so parent only supplies layout params. Attaching
    // happens afterwards, and attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.layout_activity_app_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityAppInfoBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Each step stores the id before its lookup, so at a break id names the view just missed. For
    // example, if layout_password and et_password are present but btn_confirm is absent, the
    // message ends with the resource name of btn_confirm.
    missingId: {
      id = R.id.layout_password;
      LinearLayout layoutPassword = (LinearLayout) rootView.findViewById(id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = (EditText) rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = (Button) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = (LinearLayout) rootView.findViewById(id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = (TextView) rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_phone_id;
      TextView tvPhoneId = (TextView) rootView.findViewById(id);
      if (tvPhoneId == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a layout whose root is another type fails here with
      // ClassCastException. A child of the wrong class fails the same way at its own cast.
      return new LayoutActivityAppInfoBinding((LinearLayout) rootView, layoutPassword, etPassword,
          btnConfirm, layoutInfo, tvInfo, tvPhoneId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decryptPrimary("").concat(missingId));
  }
}
