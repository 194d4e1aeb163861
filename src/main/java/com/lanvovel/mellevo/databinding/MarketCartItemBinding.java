/*
 * Holds typed references to the views of one row of the market_cart_item layout, whose root is a
 * HorizontalSwipeLayout. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or call bind directly on an already inflated root. bind looks
 * up twelve child views by ID in a fixed order and throws a NullPointerException naming the first
 * one it cannot find, so a returned binding has every field set. All fields are final, so a
 * binding stays tied to the one view tree it was built from.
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

import ic.android.ui.view.swipe.HorizontalSwipeLayout;
import ic.android.ui.view.text.TextView;

/**
 * Implements ViewBinding so code that only knows that interface can still reach the root through
 * getRoot; the public fields are the way to the children.
 */
public final class MarketCartItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * HorizontalSwipeLayout.
   */
  @NonNull
  private final HorizontalSwipeLayout rootView;

  @NonNull
  public final TextView addedIngredientsTextView;

  @NonNull
  public final LinearLayout clickableView;

  @NonNull
  public final ImageView decrementButton;

  @NonNull
  public final ImageView incrementButton;

  @NonNull
  public final LinearLayout ingredientsLayout;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final TextView productNameTextView;

  @NonNull
  public final TextView productWeightTextView;

  @NonNull
  public final TextView quantityTextView;

  @NonNull
  public final ImageView removeButton;

  @NonNull
  public final TextView removedIngredientsTextView;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor itself makes no null checks.
   */
  private MarketCartItemBinding(@NonNull HorizontalSwipeLayout rootView,
      @NonNull TextView addedIngredientsTextView, @NonNull LinearLayout clickableView,
      @NonNull ImageView decrementButton, @NonNull ImageView incrementButton,
      @NonNull LinearLayout ingredientsLayout, @NonNull TextView priceTextView,
      @NonNull ImageView productImageView, @NonNull TextView productNameTextView,
      @NonNull TextView productWeightTextView, @NonNull TextView quantityTextView,
      @NonNull ImageView removeButton, @NonNull TextView removedIngredientsTextView) {
    this.rootView = rootView;
    this.addedIngredientsTextView = addedIngredientsTextView;
    this.clickableView = clickableView;
    this.decrementButton = decrementButton;
    this.incrementButton = incrementButton;
    this.ingredientsLayout = ingredientsLayout;
    this.priceTextView = priceTextView;
    this.productImageView = productImageView;
    this.productNameTextView = productNameTextView;
    this.productWeightTextView = productWeightTextView;
    this.quantityTextView = quantityTextView;
    this.removeButton = removeButton;
    this.removedIngredientsTextView = removedIngredientsTextView;
  }

  @Override
  @NonNull
  public HorizontalSwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot turn the root's layout attributes into layout params,
    // so the caller must supply params when adding the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params suited to
    // parent without attaching; attaching by hand below keeps the returned view the inflated root
    // rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.market_cart_item, parent, false);
    // attachToParent true with a null parent throws a NullPointerException here, so a parent is
    // required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketCartItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // Each lookup stores its ID in id first, so after a break id names exactly the missing view;
    // e.g. if clickableView is absent, the search stops there and the ten views after it are never
    // tried.
    missingId: {
      id = R.id.addedIngredientsTextView;
      // findChildViewById searches the children of rootView and returns null when no view has the
      // ID, which the check below turns into a break.
      TextView addedIngredientsTextView = ViewBindings.findChildViewById(rootView, id);
      if (addedIngredientsTextView == null) {
        break missingId;
      }

      id = R.id.clickableView;
      LinearLayout clickableView = ViewBindings.findChildViewById(rootView, id);
      if (clickableView == null) {
        break missingId;
      }

      id = R.id.decrementButton;
      ImageView decrementButton = ViewBindings.findChildViewById(rootView, id);
      if (decrementButton == null) {
        break missingId;
      }

      id = R.id.incrementButton;
      ImageView incrementButton = ViewBindings.findChildViewById(rootView, id);
      if (incrementButton == null) {
        break missingId;
      }

      id = R.id.ingredientsLayout;
      LinearLayout ingredientsLayout = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsLayout == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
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

      id = R.id.quantityTextView;
      TextView quantityTextView = ViewBindings.findChildViewById(rootView, id);
      if (quantityTextView == null) {
        break missingId;
      }

      id = R.id.removeButton;
      ImageView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.removedIngredientsTextView;
      TextView removedIngredientsTextView = ViewBindings.findChildViewById(rootView, id);
      if (removedIngredientsTextView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // root is not a HorizontalSwipeLayout, which the null checks do not catch.
      return new MarketCartItemBinding((HorizontalSwipeLayout) rootView, addedIngredientsTextView,
          clickableView, decrementButton, incrementButton, ingredientsLayout, priceTextView,
          productImageView, productNameTextView, productWeightTextView, quantityTextView,
          removeButton, removedIngredientsTextView);
    }
    // Turns the numeric ID into its resource name, so the failure message names the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
