/*
 * Wraps the market_orders_list layout, whose root is itself a MarketOrdersListView. bind therefore
 * does no child lookups, and getRoot and ordersListView return the same object.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.ui.market.orders.MarketOrdersListView;

public final class MarketOrdersListBinding implements ViewBinding {
  @NonNull
  private final MarketOrdersListView rootView;

  @NonNull
  public final MarketOrdersListView ordersListView;

  private MarketOrdersListBinding(@NonNull MarketOrdersListView rootView,
      @NonNull MarketOrdersListView ordersListView) {
    this.rootView = rootView;
    this.ordersListView = ordersListView;
  }

  @Override
  @NonNull
  public MarketOrdersListView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketOrdersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketOrdersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params without attaching. If attachToParent is true,
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.market_orders_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketOrdersListBinding bind(@NonNull View rootView) {
    // With no child lookup that would fail on null, this explicit check is the only null guard.
    // Its message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a MarketOrdersListView.
    MarketOrdersListView ordersListView = (MarketOrdersListView) rootView;

    return new MarketOrdersListBinding((MarketOrdersListView) rootView, ordersListView);
  }
}
