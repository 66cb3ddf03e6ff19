/*
 * Binds fragment_scan_main, a FrameLayout tree, to typed fields for its twelve children: six
 * LinearLayouts, two text views, two RecyclerViews, a Banner and a plain status view. inflate
 * creates the tree without letting the inflater attach it and passes it to bind. bind finds each
 * child by id in field order and builds the holder only after all twelve succeed; otherwise it
 * throws a NullPointerException ending with the resource name of the first missing id.
 */
package com.obraren.module_launch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.module_launch.R;
import com.quavafen.scan.StringDecryptor;

public final class FragmentScanMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; the twelve public fields are all found by lookups on this view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View statusView;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final LinearLayout llMember;

  @NonNull
  public final LinearLayout llFileScan;

  @NonNull
  public final LinearLayout llTextScan;

  @NonNull
  public final LinearLayout llExcelScan;

  @NonNull
  public final LinearLayout llTranslate;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView rvScanItems;

  @NonNull
  public final LinearLayout llRecent;

  @NonNull
  public final RecyclerView rvRecentItems;

  @NonNull
  public final TextView tvMemberTip;

  /**
   * Private: instances come only from bind, so every field is non-null once a binding exists.
   */
  private FragmentScanMainBinding(@NonNull FrameLayout rootView, @NonNull View statusView, @NonNull TextView tvAppName, @NonNull LinearLayout llMember, @NonNull LinearLayout llFileScan, @NonNull LinearLayout llTextScan, @NonNull LinearLayout llExcelScan, @NonNull LinearLayout llTranslate, @NonNull Banner banner, @NonNull RecyclerView rvScanItems, @NonNull LinearLayout llRecent, @NonNull RecyclerView rvRecentItems, @NonNull TextView tvMemberTip) {
    this.rootView = rootView;
    this.statusView = statusView;
    this.tvAppName = tvAppName;
    this.llMember = llMember;
    this.llFileScan = llFileScan;
    this.llTextScan = llTextScan;
    this.llExcelScan = llExcelScan;
    this.llTranslate = llTranslate;
    this.banner = banner;
    this.rvScanItems = rvScanItems;
    this.llRecent = llRecent;
    this.rvRecentItems = rvRecentItems;
    this.tvMemberTip = tvMemberTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root's layout_ attributes have no
    // container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches. Attaching is done by addView below only when asked, and with a
    // null parent that throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_scan_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanMainBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.status_view;
      // Left as View, so this lookup cannot raise ClassCastException.
      View statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = (TextView) rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.ll_member;
      LinearLayout llMember = (LinearLayout) rootView.findViewById(id);
      if (llMember == null) {
        break missingId;
      }

      id = R.id.ll_file_scan;
      LinearLayout llFileScan = (LinearLayout) rootView.findViewById(id);
      if (llFileScan == null) {
        break missingId;
      }

      id = R.id.ll_text_scan;
      LinearLayout llTextScan = (LinearLayout) rootView.findViewById(id);
      if (llTextScan == null) {
        break missingId;
      }

      id = R.id.ll_excel_scan;
      LinearLayout llExcelScan = (LinearLayout) rootView.findViewById(id);
      if (llExcelScan == null) {
        break missingId;
      }

      id = R.id.ll_translate;
      LinearLayout llTranslate = (LinearLayout) rootView.findViewById(id);
      if (llTranslate == null) {
        break missingId;
      }

      id = R.id.banner;
      // The cast needs the library's Banner class or a subclass at this id.
      Banner banner = (Banner) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.rv_scan_items;
      // The two RecyclerViews are found by separate ids, so swapping rv_scan_items and
      // rv_recent_items in the layout would silently swap the fields.
      RecyclerView rvScanItems = (RecyclerView) rootView.findViewById(id);
      if (rvScanItems == null) {
        break missingId;
      }

      id = R.id.ll_recent;
      LinearLayout llRecent = (LinearLayout) rootView.findViewById(id);
      if (llRecent == null) {
        break missingId;
      }

      id = R.id.rv_recent_items;
      RecyclerView rvRecentItems = (RecyclerView) rootView.findViewById(id);
      if (rvRecentItems == null) {
        break missingId;
      }

      id = R.id.tv_member_tip;
      TextView tvMemberTip = (TextView) rootView.findViewById(id);
      if (tvMemberTip == null) {
        break missingId;
      }

      // Only reached after all twelve lookups; the FrameLayout cast on rootView is the last check.
      return new FragmentScanMainBinding((FrameLayout) rootView, statusView, tvAppName, llMember, llFileScan, llTextScan, llExcelScan, llTranslate, banner, rvScanItems, llRecent, rvRecentItems, tvMemberTip);
    }
    // For example, if every view up to banner exists but rv_scan_items does not, id holds
    // R.id.rv_scan_items. The exception names it, and ll_recent and later views are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decryptPrimary("").concat(missingId));
  }
}
