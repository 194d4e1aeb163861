/*
 * Binds one entry of the market_catalog_item layout: a FrameLayout root with a clickable
 * LinearLayout, an image, a name and two count text views, one named for products and one for
 * products in the cart. An entry can be inflated on its own through inflate or bound to an
 * existing view through bind. bind resolves five children in a fixed order and throws a
 * NullPointerException naming the first one absent.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ui.view.text.TextView;

public final class MarketCatalogItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout clickableView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView productsCountInCartTextView;

  @NonNull
  public final TextView productsCountTextView;

  private MarketCatalogItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout clickableView, @NonNull ImageView imageView,
      @NonNull TextView nameTextView, @NonNull TextView productsCountInCartTextView,
      @NonNull TextView productsCountTextView) {
    this.rootView = rootView;
    this.clickableView = clickableView;
    this.imageView = imageView;
    this.nameTextView = nameTextView;
    this.productsCountInCartTextView = productsCountInCartTextView;
    this.productsCountTextView = productsCountTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketCatalogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given with attachToParent false, the root gets layout params suited to parent
   * but stays detached, so it can be added to a container later.
   */
  @NonNull
  public static MarketCatalogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_catalog_item, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketCatalogItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // Lookups stop at the first null; e.g. if imageView is missing, id holds its ID and
    // nameTextView and the two count views are never searched.
    missingId: {
      id = R.id.clickableView;
      LinearLayout clickableView = ViewBindings.findChildViewById(rootView, id);
      if (clickableView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.productsCountInCartTextView;
      TextView productsCountInCartTextView = ViewBindings.findChildViewById(rootView, id);
      if (productsCountInCartTextView == null) {
        break missingId;
      }

      id = R.id.productsCountTextView;
      TextView productsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (productsCountTextView == null) {
        break missingId;
      }

      // The root's FrameLayout type is checked only by this cast, after all five children were
      // found; a mismatch throws ClassCastException.
      return new MarketCatalogItemBinding((FrameLayout) rootView, clickableView, imageView,
          nameTextView, productsCountInCartTextView, productsCountTextView);
    }
    // getResourceName returns the full name of the ID in the form package:type/entry, which goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
