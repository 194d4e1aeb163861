/*
 * Wraps the market_cart_empty layout and exposes only its LinearLayout root, because no child is
 * bound by id.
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

public final class MarketCartEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MarketCartEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketCartEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching; the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketCartEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters; attaching happens below and needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.market_cart_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketCartEmptyBinding bind(@NonNull View rootView) {
    // The annotation does not stop null at run time, and casting null would succeed, so null is
    // rejected here with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no child lookups, the only requirement is that the root is a LinearLayout; any other
    // type throws ClassCastException here.
    return new MarketCartEmptyBinding((LinearLayout) rootView);
  }
}
