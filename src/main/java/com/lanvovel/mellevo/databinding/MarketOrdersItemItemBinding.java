/*
 * Binds the market_orders_item_item layout to typed fields. inflate builds the view tree and
 * passes its root to bind, which finds five TextView children by ID and stores them, with the
 * LinearLayout root, in a new immutable instance. Callers can also call bind directly on a root
 * inflated elsewhere, so the same lookup and failure rules apply on both paths. The first absent
 * ID stops binding with a NullPointerException that names it.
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

public final class MarketOrdersItemItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addedIngredientsTextView;

  @NonNull
  public final TextView itemNameTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView quantityTextView;

  @NonNull
  public final TextView removedIngredientsTextView;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private MarketOrdersItemItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addedIngredientsTextView, @NonNull TextView itemNameTextView,
      @NonNull TextView priceTextView, @NonNull TextView quantityTextView,
      @NonNull TextView removedIngredientsTextView) {
    this.rootView = rootView;
    this.addedIngredientsTextView = addedIngredientsTextView;
    this.itemNameTextView = itemNameTextView;
    this.priceTextView = priceTextView;
    this.quantityTextView = quantityTextView;
    this.removedIngredientsTextView = removedIngredientsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketOrdersItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketOrdersItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so bind receives the layout's own root rather
    // than parent. A non-null parent still supplies layout params. When attachToParent is true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.market_orders_item_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketOrdersItemItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its ID to report it.
    int id;
    missingId: {
      id = R.id.addedIngredientsTextView;
      // findChildViewById searches the views under rootView. Its result is cast to the declared
      // type on assignment, so a view with this ID but another class throws ClassCastException
      // instead of breaking out. TextView here is ic.android.ui.view.text.TextView, not the
      // platform widget.
      TextView addedIngredientsTextView = ViewBindings.findChildViewById(rootView, id);
      if (addedIngredientsTextView == null) {
        break missingId;
      }

      id = R.id.itemNameTextView;
      TextView itemNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTextView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.quantityTextView;
      TextView quantityTextView = ViewBindings.findChildViewById(rootView, id);
      if (quantityTextView == null) {
        break missingId;
      }

      id = R.id.removedIngredientsTextView;
      TextView removedIngredientsTextView = ViewBindings.findChildViewById(rootView, id);
      if (removedIngredientsTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Binding any other root type throws
      // ClassCastException here, even though every child lookup succeeded.
      return new MarketOrdersItemItemBinding((LinearLayout) rootView, addedIngredientsTextView,
          itemNameTextView, priceTextView, quantityTextView, removedIngredientsTextView);
    }
    // getResourceName returns the package:type/entry form, for example
    // com.lanvovel.mellevo:id/priceTextView when the price lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
