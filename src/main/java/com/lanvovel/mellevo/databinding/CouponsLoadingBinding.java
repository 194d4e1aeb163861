/*
 * Binds coupons_loading, a layout with a LinearLayout root and no child views referenced here, so
 * the binding holds only the root. inflate creates the layout and calls bind, which just checks
 * the view and casts it.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovel.mellevo.R;

public final class CouponsLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CouponsLoadingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponsLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coupons_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponsLoadingBinding bind(@NonNull View rootView) {
    // No child lookups exist, so the root is the only check. A null root gives a
    // NullPointerException with the message rootView, and a root that is not a LinearLayout fails
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CouponsLoadingBinding((LinearLayout) rootView);
  }
}
