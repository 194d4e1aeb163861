/*
 * Binds the market_category layout: a FrameLayout root with back and search ImageViews, a
 * FrameLayout named titleBar, a title text view and a CarrierView for the category's content. The
 * inflate overloads pass the inflated root to bind, which checks five children in order and throws
 * a NullPointerException naming the first missing one. The binding only exposes the CarrierView;
 * nothing here places content in it.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ui.view.text.TextView;
import ic.android.ui.viewcarrier.CarrierView;

public final class MarketCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final CarrierView categoryContentCarrierView;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TextView titleTextView;

  /**
   * Takes the views in the order bind resolves them; like the other constructors here it makes no
   * null checks.
   */
  private MarketCategoryBinding(@NonNull FrameLayout rootView, @NonNull ImageView backButton,
      @NonNull CarrierView categoryContentCarrierView, @NonNull ImageView searchButton,
      @NonNull FrameLayout titleBar, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.categoryContentCarrierView = categoryContentCarrierView;
    this.searchButton = searchButton;
    this.titleBar = titleBar;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; attaching, if asked for, is done by hand below so
    // bind receives the inflated root.
    View root = inflater.inflate(R.layout.market_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketCategoryBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // E.g. if titleBar is absent, backButton, the carrier and searchButton are found first, then
    // the break leaves id at titleBar's ID and titleTextView is never searched.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.categoryContentCarrierView;
      // The target type is inferred from the variable, so a view that has this ID but a different
      // class throws ClassCastException instead of yielding null.
      CarrierView categoryContentCarrierView = ViewBindings.findChildViewById(rootView, id);
      if (categoryContentCarrierView == null) {
        break missingId;
      }

      id = R.id.searchButton;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.titleBar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The FrameLayout cast of the root is checked only here; the lookups above do not test the
      // root's type.
      return new MarketCategoryBinding((FrameLayout) rootView, backButton,
          categoryContentCarrierView, searchButton, titleBar, titleTextView);
    }
    // Resolved only on failure, so a successful bind does no resource lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
