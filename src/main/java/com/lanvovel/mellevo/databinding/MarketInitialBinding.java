/*
 * Binds the market_initial layout: a LinearLayout root with a back button and a CarrierView for
 * the screen's content. Both inflate overloads end in bind, which looks up the two children in
 * order and throws a NullPointerException with the resource name of the first one missing.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ui.viewcarrier.CarrierView;

public final class MarketInitialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final CarrierView marketInitialContentCarrierView;

  /**
   * Private so a binding only exists once bind has found both children; no null checks are made
   * here.
   */
  private MarketInitialBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull CarrierView marketInitialContentCarrierView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.marketInitialContentCarrierView = marketInitialContentCarrierView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketInitialBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketInitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_initial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketInitialBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // If backButton is missing, id keeps its ID and the CarrierView is never looked up; if only
    // the CarrierView is missing, the message names it instead.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.marketInitialContentCarrierView;
      CarrierView marketInitialContentCarrierView = ViewBindings.findChildViewById(rootView, id);
      if (marketInitialContentCarrierView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups have
      // passed.
      return new MarketInitialBinding((LinearLayout) rootView, backButton,
          marketInitialContentCarrierView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
