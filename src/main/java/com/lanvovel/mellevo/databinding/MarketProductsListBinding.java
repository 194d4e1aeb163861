/*
 * Wraps the market_products_list layout, whose root is a MarketProductsListView. bind searches for
 * no children, and both getRoot and productsListView return that same root object.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.ui.market.common.MarketProductsListView;

public final class MarketProductsListBinding implements ViewBinding {
  @NonNull
  private final MarketProductsListView rootView;

  @NonNull
  public final MarketProductsListView productsListView;

  private MarketProductsListBinding(@NonNull MarketProductsListView rootView,
      @NonNull MarketProductsListView productsListView) {
    this.rootView = rootView;
    this.productsListView = productsListView;
  }

  @Override
  @NonNull
  public MarketProductsListView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketProductsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketProductsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating. A true attachToParent therefore needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.market_products_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketProductsListBinding bind(@NonNull View rootView) {
    // Nothing else here would fail on a null root before the cast, so this check throws with the
    // parameter name as its message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the layout root is not a MarketProductsListView.
    MarketProductsListView productsListView = (MarketProductsListView) rootView;

    return new MarketProductsListBinding((MarketProductsListView) rootView, productsListView);
  }
}
