/*
 * Binds the market_cart_list layout, whose root is a ScrollView holding a CartItemsListView. The
 * inflate overloads hand the inflated root to bind, which looks up the one required child and
 * throws a NullPointerException naming its ID if it is absent.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.ui.market.cart.CartItemsListView;

public final class MarketCartListBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CartItemsListView cartItemsListView;

  @NonNull
  public final ScrollView scrollView;

  private MarketCartListBinding(@NonNull ScrollView rootView,
      @NonNull CartItemsListView cartItemsListView, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.cartItemsListView = cartItemsListView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketCartListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketCartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_cart_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketCartListBinding bind(@NonNull View rootView) {
    // With a single lookup no labeled block is needed; the check below throws directly.
    CartItemsListView cartItemsListView = ViewBindings.findChildViewById(rootView, R.id.cartItemsListView);
    if (cartItemsListView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cartItemsListView)));
    }

    // scrollView is not looked up by ID: it is the root itself, so this field and getRoot return
    // the same object, and a root of another type fails with ClassCastException.
    ScrollView scrollView = (ScrollView) rootView;

    return new MarketCartListBinding((ScrollView) rootView, cartItemsListView, scrollView);
  }
}
