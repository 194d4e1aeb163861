/*
 * Binds the market_orders_item layout, whose FrameLayout root holds ten child views: six
 * TextViews, a MarketOrdersItemItemsListView, two LinearLayouts and an ImageView. inflate builds
 * the tree, and bind resolves all ten by id in declaration order, returning a holder only when
 * every one is present. The fields are final and public, so callers read views straight from the
 * holder. getRoot gives the FrameLayout.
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
import com.lanvovel.mellevo.ui.market.orders.MarketOrdersItemItemsListView;

import ic.android.ui.view.text.TextView;

public final class MarketOrdersItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout hotlineNumberButton;

  @NonNull
  public final TextView orderAddressTextView;

  @NonNull
  public final TextView orderDeliveryTimeTextView;

  /**
   * This is the only field typed with a class from the app's own ui.market.orders package.
   * findChildViewById returns a generic type, so if this id sat on a view of another class, the
   * assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final MarketOrdersItemItemsListView orderItemsListView;

  @NonNull
  public final TextView orderNumberTextView;

  @NonNull
  public final TextView orderRegistrationTimeTextView;

  @NonNull
  public final TextView orderStatusTextView;

  @NonNull
  public final TextView orderTotalAmountTextView;

  @NonNull
  public final LinearLayout qrBlock;

  @NonNull
  public final ImageView qrImageView;

  /**
   * Private; instances come only from bind after all ten lookups have succeeded, so no argument is
   * null.
   */
  private MarketOrdersItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout hotlineNumberButton, @NonNull TextView orderAddressTextView,
      @NonNull TextView orderDeliveryTimeTextView,
      @NonNull MarketOrdersItemItemsListView orderItemsListView,
      @NonNull TextView orderNumberTextView,
      @NonNull TextView orderRegistrationTimeTextView, @NonNull TextView orderStatusTextView,
      @NonNull TextView orderTotalAmountTextView, @NonNull LinearLayout qrBlock,
      @NonNull ImageView qrImageView) {
    this.rootView = rootView;
    this.hotlineNumberButton = hotlineNumberButton;
    this.orderAddressTextView = orderAddressTextView;
    this.orderDeliveryTimeTextView = orderDeliveryTimeTextView;
    this.orderItemsListView = orderItemsListView;
    this.orderNumberTextView = orderNumberTextView;
    this.orderRegistrationTimeTextView = orderRegistrationTimeTextView;
    this.orderStatusTextView = orderStatusTextView;
    this.orderTotalAmountTextView = orderTotalAmountTextView;
    this.qrBlock = qrBlock;
    this.qrImageView = qrImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketOrdersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketOrdersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root itself. With true it
    // would return parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.market_orders_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketOrdersItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared, one id at a time, and the first null
    // breaks out with id naming it. For example, if only qrImageView were absent, nine lookups
    // would succeed, id would end as R.id.qrImageView and no binding would be created.
    missingId: {
      id = R.id.hotlineNumberButton;
      LinearLayout hotlineNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (hotlineNumberButton == null) {
        break missingId;
      }

      id = R.id.orderAddressTextView;
      TextView orderAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderAddressTextView == null) {
        break missingId;
      }

      id = R.id.orderDeliveryTimeTextView;
      TextView orderDeliveryTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryTimeTextView == null) {
        break missingId;
      }

      id = R.id.orderItemsListView;
      MarketOrdersItemItemsListView orderItemsListView = ViewBindings.findChildViewById(rootView, id);
      if (orderItemsListView == null) {
        break missingId;
      }

      id = R.id.orderNumberTextView;
      TextView orderNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberTextView == null) {
        break missingId;
      }

      id = R.id.orderRegistrationTimeTextView;
      TextView orderRegistrationTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderRegistrationTimeTextView == null) {
        break missingId;
      }

      id = R.id.orderStatusTextView;
      TextView orderStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTextView == null) {
        break missingId;
      }

      id = R.id.orderTotalAmountTextView;
      TextView orderTotalAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalAmountTextView == null) {
        break missingId;
      }

      id = R.id.qrBlock;
      LinearLayout qrBlock = ViewBindings.findChildViewById(rootView, id);
      if (qrBlock == null) {
        break missingId;
      }

      id = R.id.qrImageView;
      ImageView qrImageView = ViewBindings.findChildViewById(rootView, id);
      if (qrImageView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout to match getRoot; a different root type throws
      // ClassCastException.
      return new MarketOrdersItemBinding((FrameLayout) rootView, hotlineNumberButton,
          orderAddressTextView, orderDeliveryTimeTextView, orderItemsListView, orderNumberTextView,
          orderRegistrationTimeTextView, orderStatusTextView, orderTotalAmountTextView, qrBlock,
          qrImageView);
    }
    // getResourceName resolves the id to its package:type/name form, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
