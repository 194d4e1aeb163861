/*
 * Binds the market_cart_remove_item_popup layout: a LinearLayout root with a cancel button and a
 * remove button, both TextViews. The two inflate overloads funnel into bind, which checks the two
 * buttons in order and throws a NullPointerException naming the first one missing. Nothing here
 * sets click handling; the binding only exposes the views.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ui.view.text.TextView;

public final class MarketCartRemoveItemPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView removeCartItemButton;

  private MarketCartRemoveItemPopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView removeCartItemButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.removeCartItemButton = removeCartItemButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketCartRemoveItemPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the popup root's layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketCartRemoveItemPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_cart_remove_item_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketCartRemoveItemPopupBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // If cancelButton is missing, id still holds its ID at the break, so the message names it and
    // removeCartItemButton is never looked up.
    missingId: {
      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.removeCartItemButton;
      TextView removeCartItemButton = ViewBindings.findChildViewById(rootView, id);
      if (removeCartItemButton == null) {
        break missingId;
      }

      // The lookups above do not check the root's type; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new MarketCartRemoveItemPopupBinding((LinearLayout) rootView, cancelButton,
          removeCartItemButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
