/*
 * Binds the market_products_or_ingredients_not_available_popup layout, whose root is a
 * FittingToDecorView. The layout has a back-to-cart TextView, a divider, and a products block and
 * an ingredients block, each with its own title and list view. inflate builds the tree and passes
 * its root to bind. bind looks up all eight children by ID in alphabetical order and builds an
 * immutable instance. A NullPointerException names the first ID that is missing.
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
import com.lanvovel.mellevo.ui.market.checkout.productsnotavailable.NotAvailableIngredientsListView;
import com.lanvovel.mellevo.ui.market.checkout.productsnotavailable.NotAvailableProductsListView;

import ic.android.ui.activity.decor.FittingToDecorView;
import ic.android.ui.view.text.TextView;

public final class MarketProductsOrIngredientsNotAvailablePopupBinding implements ViewBinding {
  @NonNull
  private final FittingToDecorView rootView;

  @NonNull
  public final TextView backToCartButton;

  /**
   * Held as a plain View, so any view class under R.id.divider satisfies this field.
   */
  @NonNull
  public final View divider;

  /**
   * ingredientsBlock, ingredientsListView and ingredientsTitleTextView are each found by their own
   * ID, and all three are required. The same holds for the three products fields.
   */
  @NonNull
  public final LinearLayout ingredientsBlock;

  @NonNull
  public final NotAvailableIngredientsListView ingredientsListView;

  @NonNull
  public final TextView ingredientsTitleTextView;

  @NonNull
  public final LinearLayout productsBlock;

  @NonNull
  public final NotAvailableProductsListView productsListView;

  @NonNull
  public final TextView productsTitleTextView;

  /**
   * The constructor is private, so only bind creates instances, and the arguments arrive in field
   * order.
   */
  private MarketProductsOrIngredientsNotAvailablePopupBinding(@NonNull FittingToDecorView rootView,
      @NonNull TextView backToCartButton, @NonNull View divider,
      @NonNull LinearLayout ingredientsBlock,
      @NonNull NotAvailableIngredientsListView ingredientsListView,
      @NonNull TextView ingredientsTitleTextView, @NonNull LinearLayout productsBlock,
      @NonNull NotAvailableProductsListView productsListView,
      @NonNull TextView productsTitleTextView) {
    this.rootView = rootView;
    this.backToCartButton = backToCartButton;
    this.divider = divider;
    this.ingredientsBlock = ingredientsBlock;
    this.ingredientsListView = ingredientsListView;
    this.ingredientsTitleTextView = ingredientsTitleTextView;
    this.productsBlock = productsBlock;
    this.productsListView = productsListView;
    this.productsTitleTextView = productsTitleTextView;
  }

  @Override
  @NonNull
  public FittingToDecorView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketProductsOrIngredientsNotAvailablePopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketProductsOrIngredientsNotAvailablePopupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the FittingToDecorView root. When
    // attachToParent is true, parent must be non-null, as addView is called on it.
    View root = inflater.inflate(R.layout.market_products_or_ingredients_not_available_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketProductsOrIngredientsNotAvailablePopupBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its ID to report it.
    int id;
    missingId: {
      id = R.id.backToCartButton;
      // The found view is cast to the declared type on assignment. A view of another class under
      // this ID throws ClassCastException instead of reaching the missing-ID path.
      TextView backToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (backToCartButton == null) {
        break missingId;
      }

      id = R.id.divider;
      // With View as the target type, this lookup can fail only by being absent, never through a
      // cast.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ingredientsBlock;
      LinearLayout ingredientsBlock = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsBlock == null) {
        break missingId;
      }

      id = R.id.ingredientsListView;
      // Needs a NotAvailableIngredientsListView, or a subclass, under this ID. findChildViewById
      // searches only the views below rootView.
      NotAvailableIngredientsListView ingredientsListView = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsListView == null) {
        break missingId;
      }

      id = R.id.ingredientsTitleTextView;
      TextView ingredientsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsTitleTextView == null) {
        break missingId;
      }

      id = R.id.productsBlock;
      LinearLayout productsBlock = ViewBindings.findChildViewById(rootView, id);
      if (productsBlock == null) {
        break missingId;
      }

      id = R.id.productsListView;
      // Looked up after every ingredients field, so a layout missing both list views reports
      // ingredientsListView first.
      NotAvailableProductsListView productsListView = ViewBindings.findChildViewById(rootView, id);
      if (productsListView == null) {
        break missingId;
      }

      id = R.id.productsTitleTextView;
      TextView productsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (productsTitleTextView == null) {
        break missingId;
      }

      // The root cast requires a FittingToDecorView. Any other root type throws ClassCastException
      // after all eight lookups have passed.
      return new MarketProductsOrIngredientsNotAvailablePopupBinding((FittingToDecorView) rootView,
          backToCartButton, divider, ingredientsBlock, ingredientsListView, ingredientsTitleTextView,
          productsBlock, productsListView, productsTitleTextView);
    }
    // For example, a missing products title is reported as
    // com.lanvovel.mellevo:id/productsTitleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
