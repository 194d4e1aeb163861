/*
 * Binds a product row from the market_ingredients_not_available_item layout: a LinearLayout root
 * with a text view for ingredients and the product's image, name and weight. The inflate overloads
 * inflate that layout and pass its root to bind, which resolves the four children in order and
 * throws a NullPointerException naming the first one it cannot find.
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

public final class MarketIngredientsNotAvailableItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ingredientsTextView;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final TextView productNameTextView;

  @NonNull
  public final TextView productWeightTextView;

  /**
   * Private so instances only come from bind after every view has been found; no null checks are
   * repeated here.
   */
  private MarketIngredientsNotAvailableItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ingredientsTextView, @NonNull ImageView productImageView,
      @NonNull TextView productNameTextView, @NonNull TextView productWeightTextView) {
    this.rootView = rootView;
    this.ingredientsTextView = ingredientsTextView;
    this.productImageView = productImageView;
    this.productNameTextView = productNameTextView;
    this.productWeightTextView = productWeightTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketIngredientsNotAvailableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketIngredientsNotAvailableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching is a separate step below so bind always
    // gets the row's own root.
    View root = inflater.inflate(R.layout.market_ingredients_not_available_item, parent, false);
    // Requires a non-null parent when attachToParent is true, or this throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketIngredientsNotAvailableItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // E.g. if productNameTextView is missing, the first two lookups succeed, id is left at
    // productNameTextView's ID and productWeightTextView is never searched.
    missingId: {
      id = R.id.ingredientsTextView;
      TextView ingredientsTextView = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsTextView == null) {
        break missingId;
      }

      id = R.id.productImageView;
      ImageView productImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.productNameTextView;
      TextView productNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (productNameTextView == null) {
        break missingId;
      }

      id = R.id.productWeightTextView;
      TextView productWeightTextView = ViewBindings.findChildViewById(rootView, id);
      if (productWeightTextView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new MarketIngredientsNotAvailableItemBinding((LinearLayout) rootView,
          ingredientsTextView, productImageView, productNameTextView, productWeightTextView);
    }
    // Maps the ID left in id to its resource name so the exception states which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
