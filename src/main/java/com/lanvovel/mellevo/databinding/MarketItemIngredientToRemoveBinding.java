/*
 * Binds the market_item_ingredient_to_remove layout to typed fields. inflate builds the view tree
 * and passes it to bind. bind looks up the checkbox ImageView and the ingredient-name TextView
 * under the root and wraps them, with the root, in one immutable holder. Callers then use the
 * public final fields and getRoot instead of searching for the views again.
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

public final class MarketItemIngredientToRemoveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView ingredientNameTextView;

  private MarketItemIngredientToRemoveBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkbox, @NonNull TextView ingredientNameTextView) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ingredientNameTextView = ingredientNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemIngredientToRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemIngredientToRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the layout's root rather than parent, which
    // is the view bind needs. parent still supplies layout params. Attaching is done by addView
    // only when asked, and that call throws if parent is null.
    View root = inflater.inflate(R.layout.market_item_ingredient_to_remove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemIngredientToRemoveBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found. If
    // checkbox is found but ingredientNameTextView is not, the exception names
    // ingredientNameTextView.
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

      return new MarketItemIngredientToRemoveBinding((LinearLayout) rootView, checkbox,
          ingredientNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
