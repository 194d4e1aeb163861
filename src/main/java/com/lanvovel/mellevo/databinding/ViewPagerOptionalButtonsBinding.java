/*
 * Wraps the view_pager_optional_buttons layout, whose root is itself a ViewPager2 and needs no id
 * lookups. bind checks for null and casts the root, so viewPager and getRoot return the same
 * pager. inflate inflates the layout detached and attaches it to the parent only on request.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lanvovel.mellevo.R;

public final class ViewPagerOptionalButtonsBinding implements ViewBinding {
  @NonNull
  private final ViewPager2 rootView;

  @NonNull
  public final ViewPager2 viewPager;

  private ViewPagerOptionalButtonsBinding(@NonNull ViewPager2 rootView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerOptionalButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the pager is inflated without parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagerOptionalButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pager_optional_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagerOptionalButtonsBinding bind(@NonNull View rootView) {
    // Since a cast of null does not fail, this check makes a null root throw here with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // viewPager is the root itself; a root of another type throws ClassCastException.
    ViewPager2 viewPager = (ViewPager2) rootView;

    return new ViewPagerOptionalButtonsBinding((ViewPager2) rootView, viewPager);
  }
}
