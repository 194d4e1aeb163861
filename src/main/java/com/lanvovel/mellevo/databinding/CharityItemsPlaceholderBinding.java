/*
 * Wraps the charity_items_placeholder layout; no child views are bound, and the binding only
 * carries its LinearLayout root.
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

public final class CharityItemsPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CharityItemsPlaceholderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharityItemsPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added to parent, which must then be non-null.
   */
  @NonNull
  public static CharityItemsPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.charity_items_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharityItemsPlaceholderBinding bind(@NonNull View rootView) {
    // Because casting null would succeed, this explicit check stops a binding with a null root
    // from being returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The unchecked cast requires the layout's top element to be a LinearLayout.
    return new CharityItemsPlaceholderBinding((LinearLayout) rootView);
  }
}
