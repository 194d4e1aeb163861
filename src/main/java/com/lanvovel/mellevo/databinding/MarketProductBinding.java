/*
 * Binds the market_product layout, a LinearLayout root with twenty-one required child views:
 * buttons, text fields, a WebView, an image view, a scroll view and two ingredient list views,
 * each with its own container layout. inflate builds the tree and always hands its root to bind.
 * bind looks up every child by ID in alphabetical order of field name and then calls the private
 * constructor, so a returned instance has all twenty-two references set. If any ID is absent, no
 * instance is built. A NullPointerException names the first missing ID in that order.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.ui.market.product.IngredientsToAddListView;
import com.lanvovel.mellevo.ui.market.product.IngredientsToRemoveListView;

import ic.android.ui.view.ProportionallyScaledImageView;
import ic.android.ui.view.text.TextView;

public final class MarketProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout bottomBlock;

  /**
   * decrementButton, incrementButton and removeFromCartButton are held as TextView, so the layout
   * must use ic.android.ui.view.text.TextView, or a subclass, under these IDs.
   */
  @NonNull
  public final TextView decrementButton;

  /**
   * Held as ProportionallyScaledImageView rather than a plain ImageView. A platform ImageView
   * under R.id.imageView in this layout fails the cast in bind.
   */
  @NonNull
  public final ProportionallyScaledImageView imageView;

  @NonNull
  public final TextView incrementButton;

  /**
   * This container and ingredientsToAddListView are looked up separately, and each ID must be
   * present under the root. The same holds for the remove pair below.
   */
  @NonNull
  public final LinearLayout ingredientsToAddLayout;

  @NonNull
  public final IngredientsToAddListView ingredientsToAddListView;

  @NonNull
  public final LinearLayout ingredientsToRemoveLayout;

  @NonNull
  public final IngredientsToRemoveListView ingredientsToRemoveListView;

  @NonNull
  public final TextView priceTextView;

  /**
   * A platform WebView, or a subclass, must sit under this ID.
   */
  @NonNull
  public final WebView productDescriptionWebView;

  @NonNull
  public final TextView productNameTextView;

  @NonNull
  public final TextView productPriceTextView;

  @NonNull
  public final TextView productVolumeTextView;

  @NonNull
  public final TextView productWeightTextView;

  @NonNull
  public final TextView quantityTextView;

  @NonNull
  public final TextView removeFromCartButton;

  /**
   * Held as a FrameLayout. saveButtonTextView is found separately under its own ID.
   */
  @NonNull
  public final FrameLayout saveButton;

  @NonNull
  public final TextView saveButtonTextView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FrameLayout titleBar;

  /**
   * The parameters follow field order, and bind passes them by position. Swapping two arguments of
   * the same type, such as two TextViews, would still compile but store the wrong views in the
   * fields.
   */
  private MarketProductBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull FrameLayout bottomBlock, @NonNull TextView decrementButton,
      @NonNull ProportionallyScaledImageView imageView, @NonNull TextView incrementButton,
      @NonNull LinearLayout ingredientsToAddLayout,
      @NonNull IngredientsToAddListView ingredientsToAddListView,
      @NonNull LinearLayout ingredientsToRemoveLayout,
      @NonNull IngredientsToRemoveListView ingredientsToRemoveListView,
      @NonNull TextView priceTextView, @NonNull WebView productDescriptionWebView,
      @NonNull TextView productNameTextView, @NonNull TextView productPriceTextView,
      @NonNull TextView productVolumeTextView, @NonNull TextView productWeightTextView,
      @NonNull TextView quantityTextView, @NonNull TextView removeFromCartButton,
      @NonNull FrameLayout saveButton, @NonNull TextView saveButtonTextView,
      @NonNull ScrollView scrollView, @NonNull FrameLayout titleBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomBlock = bottomBlock;
    this.decrementButton = decrementButton;
    this.imageView = imageView;
    this.incrementButton = incrementButton;
    this.ingredientsToAddLayout = ingredientsToAddLayout;
    this.ingredientsToAddListView = ingredientsToAddListView;
    this.ingredientsToRemoveLayout = ingredientsToRemoveLayout;
    this.ingredientsToRemoveListView = ingredientsToRemoveListView;
    this.priceTextView = priceTextView;
    this.productDescriptionWebView = productDescriptionWebView;
    this.productNameTextView = productNameTextView;
    this.productPriceTextView = productPriceTextView;
    this.productVolumeTextView = productVolumeTextView;
    this.productWeightTextView = productWeightTextView;
    this.quantityTextView = quantityTextView;
    this.removeFromCartButton = removeFromCartButton;
    this.saveButton = saveButton;
    this.saveButtonTextView = saveButtonTextView;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params come from a container and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so bind receives the LinearLayout root and not parent. When
    // attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.market_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketProductBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its ID to report it.
    int id;
    missingId: {
      id = R.id.backButton;
      // Each lookup assigns id before searching. After a break, id still holds the ID that failed,
      // which the code after the block reports.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottomBlock;
      FrameLayout bottomBlock = ViewBindings.findChildViewById(rootView, id);
      if (bottomBlock == null) {
        break missingId;
      }

      id = R.id.decrementButton;
      TextView decrementButton = ViewBindings.findChildViewById(rootView, id);
      if (decrementButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      // The generic result is cast to the declared type on assignment. A view of another class
      // under this ID throws ClassCastException here instead of reaching the missing-ID path.
      ProportionallyScaledImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.incrementButton;
      TextView incrementButton = ViewBindings.findChildViewById(rootView, id);
      if (incrementButton == null) {
        break missingId;
      }

      id = R.id.ingredientsToAddLayout;
      LinearLayout ingredientsToAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsToAddLayout == null) {
        break missingId;
      }

      id = R.id.ingredientsToAddListView;
      // findChildViewById searches the views under rootView. The root itself never matches, even
      // if it carries this ID.
      IngredientsToAddListView ingredientsToAddListView = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsToAddListView == null) {
        break missingId;
      }

      id = R.id.ingredientsToRemoveLayout;
      LinearLayout ingredientsToRemoveLayout = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsToRemoveLayout == null) {
        break missingId;
      }

      id = R.id.ingredientsToRemoveListView;
      IngredientsToRemoveListView ingredientsToRemoveListView = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsToRemoveListView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.productDescriptionWebView;
      // The lookups run in alphabetical order of field name. If both priceTextView and titleBar
      // are missing, only priceTextView is reported.
      WebView productDescriptionWebView = ViewBindings.findChildViewById(rootView, id);
      if (productDescriptionWebView == null) {
        break missingId;
      }

      id = R.id.productNameTextView;
      TextView productNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (productNameTextView == null) {
        break missingId;
      }

      id = R.id.productPriceTextView;
      TextView productPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (productPriceTextView == null) {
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
        break missingId;
      }

      id = R.id.quantityTextView;
      TextView quantityTextView = ViewBindings.findChildViewById(rootView, id);
      if (quantityTextView == null) {
        break missingId;
      }

      id = R.id.removeFromCartButton;
      TextView removeFromCartButton = ViewBindings.findChildViewById(rootView, id);
      if (removeFromCartButton == null) {
        break missingId;
      }

      id = R.id.saveButton;
      FrameLayout saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.saveButtonTextView;
      TextView saveButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonTextView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups returned non-null. The root cast then requires
      // the layout root to be a LinearLayout.
      return new MarketProductBinding((LinearLayout) rootView, backButton, bottomBlock,
          decrementButton, imageView, incrementButton, ingredientsToAddLayout,
          ingredientsToAddListView, ingredientsToRemoveLayout, ingredientsToRemoveListView,
          priceTextView, productDescriptionWebView, productNameTextView, productPriceTextView,
          productVolumeTextView, productWeightTextView, quantityTextView, removeFromCartButton,
          saveButton, saveButtonTextView, scrollView, titleBar);
    }
    // The resource name has the form package:type/entry, for example
    // com.lanvovel.mellevo:id/titleBar when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
