package com.quavafen.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.scan.R;
import com.quavafen.scan.StringDecryptor;

public final class StartscanreleaseComObrarenBusinessAlwaysaprilActivityCommitrinsureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  private StartscanreleaseComObrarenBusinessAlwaysaprilActivityCommitrinsureBinding(
      @NonNull LinearLayout rootView, @NonNull TextView textView,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartscanreleaseComObrarenBusinessAlwaysaprilActivityCommitrinsureBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartscanreleaseComObrarenBusinessAlwaysaprilActivityCommitrinsureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.startscanrelease_com_obraren_business_alwaysapril_activity_commitrinsure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartscanreleaseComObrarenBusinessAlwaysaprilActivityCommitrinsureBinding bind(
      @NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.tv_text;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_text_2;
      TextView textView2 = (TextView) rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      return new StartscanreleaseComObrarenBusinessAlwaysaprilActivityCommitrinsureBinding((LinearLayout) rootView, textView, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decryptPrimary("").concat(missingId));
  }
}
