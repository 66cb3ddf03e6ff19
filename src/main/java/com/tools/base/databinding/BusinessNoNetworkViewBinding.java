/*
 * View binding for the no-network layout, whose root is a LinearLayout. Both inflate overloads end
 * in bind, which simply casts the view it is given.
 */
package com.tools.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tools.base.R;

public final class BusinessNoNetworkViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BusinessNoNetworkViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessNoNetworkViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessNoNetworkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the root take layout params that suit that parent;
    // the view is added separately only when asked.
    View root = inflater.inflate(R.layout.business_no_network_view, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if the view is not a LinearLayout.
   */
  @NonNull
  public static BusinessNoNetworkViewBinding bind(@NonNull View rootView) {
    // No child views with ids: the binding only wraps the root.
    return new BusinessNoNetworkViewBinding((LinearLayout) rootView);
  }
}
