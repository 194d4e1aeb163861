/*
 * Binds the market_products_item layout, a FrameLayout root with seven required children: a
 * LinearLayout, an ImageView and five TextViews. inflate builds the tree and hands its root to
 * bind. bind finds each child by ID in alphabetical order and builds an immutable instance holding
 * them. The first absent ID aborts binding with a NullPointerException naming it.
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

public final class MarketProductsItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * clickableView is a LinearLayout below the FrameLayout root, so it is a different object from
   * what getRoot returns.
   */
  @NonNull
  public final LinearLayout clickableView;

  @NonNull
  public final TextView countInCartTextView;

  /**
   * The platform ImageView type is all that is required here. MarketProductBinding needs a
   * ProportionallyScaledImageView under the same R.id.imageView, and since a
   * ProportionallyScaledImageView is an ImageView, it also satisfies this field.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView productVolumeTextView;

  @NonNull
  public final TextView productWeightTextView;

  /**
   * The constructor is private, so instances come only from bind. The parameter order matches the
   * order in which bind passes its locals.
   */
  private MarketProductsItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout clickableView, @NonNull TextView countInCartTextView,
      @NonNull ImageView imageView, @NonNull TextView nameTextView,
      @NonNull TextView priceTextView, @NonNull TextView productVolumeTextView,
      @NonNull TextView productWeightTextView) {
    this.rootView = rootView;
    this.clickableView = clickableView;
    this.countInCartTextView = countInCartTextView;
    this.imageView = imageView;
    this.nameTextView = nameTextView;
    this.priceTextView = priceTextView;
    this.productVolumeTextView = productVolumeTextView;
    this.productWeightTextView = productWeightTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketProductsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketProductsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the FrameLayout root itself. A true attachToParent
    // needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.market_products_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketProductsItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its ID to report it.
    int id;
    missingId: {
      id = R.id.clickableView;
      // findChildViewById searches below rootView. The result is cast to the declared type on
      // assignment, so a view of the wrong class under this ID throws ClassCastException rather
      // than breaking out.
      LinearLayout clickableView = ViewBindings.findChildViewById(rootView, id);
      if (clickableView == null) {
        break missingId;
      }

      id = R.id.countInCartTextView;
      // TextView is ic.android.ui.view.text.TextView, so each TextView field needs that class or a
      // subclass in the layout.
      TextView countInCartTextView = ViewBindings.findChildViewById(rootView, id);
      if (countInCartTextView == null) {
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

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.productVolumeTextView;
      TextView productVolumeTextView = ViewBindings.findChildViewById(rootView, id);
      if (productVolumeTextView == null) {
        break missingId;
      }

      id = R.id.productWeightTextView;
      TextView productWeightTextView = ViewBindings.findChildViewById(rootView, id);
      if (productWeightTextView == null) {
        // As the last lookup, this is reported only when all six earlier IDs were found.
        break missingId;
      }

      // The root cast requires the layout root to be a FrameLayout, or binding an unrelated view
      // fails here.
      return new MarketProductsItemBinding((FrameLayout) rootView, clickableView,
          countInCartTextView, imageView, nameTextView, priceTextView, productVolumeTextView,
          productWeightTextView);
    }
    // For example, a missing count view is reported as
    // com.lanvovel.mellevo:id/countInCartTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
