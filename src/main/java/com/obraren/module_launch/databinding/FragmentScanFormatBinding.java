/*
 * Binds fragment_scan_format, whose root is a FrameLayout, to typed fields for its six children,
 * among them a material TabLayout and a RecyclerView. inflate only creates the tree and passes it
 * to bind. bind looks children up in field order and builds the holder only when every one is
 * found; otherwise it throws, naming the first absent id.
 */
package com.obraren.module_launch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.module_launch.R;
import com.quavafen.scan.StringDecryptor;

public final class FragmentScanFormatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView memberEntrance;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMemberTip;

  private FragmentScanFormatBinding(@NonNull FrameLayout rootView, @NonNull View statusBarView, @NonNull TextView tvAppName, @NonNull TextView memberEntrance, @NonNull TabLayout tabLayout, @NonNull RecyclerView recyclerView, @NonNull TextView tvMemberTip) {
    this.rootView = rootView;
    this.statusBarView = statusBarView;
    this.tvAppName = tvAppName;
    this.memberEntrance = memberEntrance;
    this.tabLayout = tabLayout;
    this.recyclerView = recyclerView;
    this.tvMemberTip = tvMemberTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanFormatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is never passed to the inflater; the addView below honours it, so true with a
    // null parent throws there.
    View root = inflater.inflate(R.layout.fragment_scan_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanFormatBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.status_bar_view;
      // No cast, so any View type with this id is accepted.
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = (TextView) rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.member_entrance;
      TextView memberEntrance = (TextView) rootView.findViewById(id);
      if (memberEntrance == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // The cast requires a TabLayout or a subclass; any other view with tab_layout throws
      // ClassCastException.
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_member_tip;
      TextView tvMemberTip = (TextView) rootView.findViewById(id);
      if (tvMemberTip == null) {
        break missingId;
      }

      // The root cast means this binding only works on a tree whose top view is a FrameLayout,
      // such as one produced by inflate.
      return new FragmentScanFormatBinding((FrameLayout) rootView, statusBarView, tvAppName, memberEntrance, tabLayout, recyclerView, tvMemberTip);
    }
    // id is the value set just before the failed lookup. If tab_layout were missing, the message
    // would name it and recycler_view would not be searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decryptPrimary("").concat(missingId));
  }
}
