/*
 * Binds the market_orders layout, a FrameLayout root holding a single CarrierView. inflate creates
 * the tree and bind resolves ordersCarrierView, so the binding has one child field besides the
 * root.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ui.viewcarrier.CarrierView;

public final class MarketOrdersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CarrierView ordersCarrierView;

  private MarketOrdersBinding(@NonNull FrameLayout rootView,
      @NonNull CarrierView ordersCarrierView) {
    this.rootView = rootView;
    this.ordersCarrierView = ordersCarrierView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater; passing true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.market_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketOrdersBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view the block has one exit. Either ordersCarrierView is found and
    // the binding is returned, or the lookup fails and the exception names ordersCarrierView.
    missingId: {
      id = R.id.ordersCarrierView;
      CarrierView ordersCarrierView = ViewBindings.findChildViewById(rootView, id);
      if (ordersCarrierView == null) {
        break missingId;
      }

      return new MarketOrdersBinding((FrameLayout) rootView, ordersCarrierView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
