/*
 * Binds the market layout, whose root is a LinearLayout, to six children found by id: a bottom
 * bar, two LinearLayout buttons, two text views and a carrier view. inflate builds the tree and
 * calls bind. bind checks the ids in a fixed order and either constructs the binding with all six
 * or throws naming the first one it could not find.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ui.view.text.TextView;
import ic.android.ui.viewcarrier.CarrierView;

public final class MarketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomBar;

  @NonNull
  public final LinearLayout cartButton;

  /**
   * This TextView comes from the ic library import, not android.widget, so the layout must hold
   * that type under this id or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView cartProductsCountTextView;

  @NonNull
  public final TextView cartTotalPriceTextView;

  @NonNull
  public final LinearLayout emptyCartButton;

  @NonNull
  public final CarrierView marketCarrierView;

  private MarketBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bottomBar,
      @NonNull LinearLayout cartButton, @NonNull TextView cartProductsCountTextView,
      @NonNull TextView cartTotalPriceTextView, @NonNull LinearLayout emptyCartButton,
      @NonNull CarrierView marketCarrierView) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.cartButton = cartButton;
    this.cartProductsCountTextView = cartProductsCountTextView;
    this.cartTotalPriceTextView = cartTotalPriceTextView;
    this.emptyCartButton = emptyCartButton;
    this.marketCarrierView = marketCarrierView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the root itself; when the flag is true, the code adds it to
    // parent explicitly, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is then reported.
    int id;
    // For example, if cartTotalPriceTextView is absent, the lookups for bottomBar, cartButton and
    // cartProductsCountTextView succeed, the fourth breaks, and the message names
    // R.id.cartTotalPriceTextView.
    missingId: {
      id = R.id.bottomBar;
      FrameLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.cartButton;
      LinearLayout cartButton = ViewBindings.findChildViewById(rootView, id);
      if (cartButton == null) {
        break missingId;
      }

      id = R.id.cartProductsCountTextView;
      TextView cartProductsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (cartProductsCountTextView == null) {
        break missingId;
      }

      id = R.id.cartTotalPriceTextView;
      TextView cartTotalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (cartTotalPriceTextView == null) {
        break missingId;
      }

      id = R.id.emptyCartButton;
      LinearLayout emptyCartButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyCartButton == null) {
        break missingId;
      }

      id = R.id.marketCarrierView;
      CarrierView marketCarrierView = ViewBindings.findChildViewById(rootView, id);
      if (marketCarrierView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type throws ClassCastException,
      // not the missing-view exception.
      return new MarketBinding((LinearLayout) rootView, bottomBar, cartButton,
          cartProductsCountTextView, cartTotalPriceTextView, emptyCartButton, marketCarrierView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
