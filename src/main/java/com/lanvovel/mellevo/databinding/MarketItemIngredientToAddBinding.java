/*
 * Binds one ingredient row from the market_item_ingredient_to_add layout: a LinearLayout root with
 * an ImageView named checkbox and text views for the ingredient's name and price. bind resolves
 * the three children in order and throws a NullPointerException naming the first one missing; both
 * inflate overloads pass the inflated root to it.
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

import ic.android.ui.view.text.TextView;

public final class MarketItemIngredientToAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView rather than a CheckBox, so it keeps no checked state of its own; any checked look
   * has to be set by whoever holds the binding.
   */
  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView ingredientNameTextView;

  @NonNull
  public final TextView ingredientPriceTextView;

  private MarketItemIngredientToAddBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkbox, @NonNull TextView ingredientNameTextView,
      @NonNull TextView ingredientPriceTextView) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ingredientNameTextView = ingredientNameTextView;
    this.ingredientPriceTextView = ingredientPriceTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemIngredientToAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemIngredientToAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the row layout params suited to parent without attaching it;
    // attaching happens below only on request.
    View root = inflater.inflate(R.layout.market_item_ingredient_to_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemIngredientToAddBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // E.g. if checkbox is present but ingredientNameTextView is not, id stops at
    // ingredientNameTextView's ID and ingredientPriceTextView is never searched.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ingredientNameTextView;
      TextView ingredientNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (ingredientNameTextView == null) {
        break missingId;
      }

      id = R.id.ingredientPriceTextView;
      TextView ingredientPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (ingredientPriceTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here rather than
      // the NullPointerException below.
      return new MarketItemIngredientToAddBinding((LinearLayout) rootView, checkbox,
          ingredientNameTextView, ingredientPriceTextView);
    }
    // id still holds the ID assigned just before the break, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
