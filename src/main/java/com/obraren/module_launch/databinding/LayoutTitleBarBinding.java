/*
 * Binds layout_title_bar, a FrameLayout with a back icon, title text and a right-hand view. It is
 * used either on its own through inflate or nested inside another binding that passes the included
 * title bar's root to bind. bind checks the three ids in order and throws on the first one absent.
 */
package com.obraren.module_launch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.module_launch.R;
import com.quavafen.scan.StringDecryptor;

public final class LayoutTitleBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewRight;

  private LayoutTitleBarBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull View viewRight) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBarBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // When called from ActivityScanFileListDetailBinding, a failure here propagates out of that
    // outer bind with this layout's missing id, for example iv_back.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_right;
      // Plain View, so the right-hand slot may be any widget type.
      View viewRight = rootView.findViewById(id);
      if (viewRight == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, so an included title bar with a different root type fails
      // here.
      return new LayoutTitleBarBinding((FrameLayout) rootView, ivBack, tvTitle, viewRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decryptPrimary("").concat(missingId));
  }
}
