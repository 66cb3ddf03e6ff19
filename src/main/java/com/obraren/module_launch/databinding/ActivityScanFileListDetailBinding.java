/*
 * Binds activity_scan_file_list_detail: inflate creates the tree, and bind resolves eight children
 * by id, in field order, into final fields. The title bar is not kept as a bare view; its subtree
 * is bound by LayoutTitleBarBinding, so titleBar gives direct access to its back icon, title and
 * right view. Any missing child stops the binding with a NullPointerException carrying that
 * child's resource name.
 */
package com.obraren.module_launch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.module_launch.R;
import com.quavafen.scan.StringDecryptor;

public final class ActivityScanFileListDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTranslate;

  @NonNull
  public final TextView tvTextScan;

  @NonNull
  public final TextView tvEdit;

  private ActivityScanFileListDetailBinding(@NonNull LinearLayout rootView, @NonNull View viewStatusBar, @NonNull LayoutTitleBarBinding titleBar, @NonNull ImageView ivPreview, @NonNull TextView tvShare, @NonNull TextView tvDelete, @NonNull TextView tvTranslate, @NonNull TextView tvTextScan, @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.viewStatusBar = viewStatusBar;
    this.titleBar = titleBar;
    this.ivPreview = ivPreview;
    this.tvShare = tvShare;
    this.tvDelete = tvDelete;
    this.tvTranslate = tvTranslate;
    this.tvTextScan = tvTextScan;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanFileListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a tree with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanFileListDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here. Adding to it is done separately, so a null parent
    // is fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scan_file_list_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanFileListDetailBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.view_status_bar;
      // Kept as a plain View, so any widget type with this id is accepted.
      View viewStatusBar = rootView.findViewById(id);
      if (viewStatusBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBarView = rootView.findViewById(id);
      if (titleBarView == null) {
        break missingId;
      }
      // The nested bind runs its own checks. If title_bar lacks iv_back, the exception names
      // iv_back rather than title_bar, and iv_preview and later views are never looked up. It also
      // needs the included root to be a FrameLayout.
      LayoutTitleBarBinding titleBar = LayoutTitleBarBinding.bind(titleBarView);

      id = R.id.iv_preview;
      ImageView ivPreview = (ImageView) rootView.findViewById(id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = (TextView) rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = (TextView) rootView.findViewById(id);
      if (tvTranslate == null) {
        break missingId;
      }

      id = R.id.tv_text_scan;
      TextView tvTextScan = (TextView) rootView.findViewById(id);
      if (tvTextScan == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = (TextView) rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new ActivityScanFileListDetailBinding((LinearLayout) rootView, viewStatusBar, titleBar, ivPreview, tvShare, tvDelete, tvTranslate, tvTextScan, tvEdit);
    }
    // id still holds the last id assigned, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decryptPrimary("").concat(missingId));
  }
}
