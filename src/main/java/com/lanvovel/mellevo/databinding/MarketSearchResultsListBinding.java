/*
 * Binds the market_search_results_list layout, a FrameLayout root holding one required
 * MarketProductsListView. inflate creates the view tree and passes its root to bind. bind finds
 * the list view below the root and either returns the holder or throws NullPointerException naming
 * the missing id.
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
import com.lanvovel.mellevo.ui.market.common.MarketProductsListView;

public final class MarketSearchResultsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MarketProductsListView productsContainerView;

  private MarketSearchResultsListBinding(@NonNull FrameLayout rootView,
      @NonNull MarketProductsListView productsContainerView) {
    this.rootView = rootView;
    this.productsContainerView = productsContainerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketSearchResultsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without parent layout params and without attaching to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketSearchResultsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the layout root; attaching happens only through
    // addView when attachToParent is true.
    View root = inflater.inflate(R.layout.market_search_results_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketSearchResultsListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id.
    int id;
    missingId: {
      // With a single required view, an early exit from the block always leaves id at
      // productsContainerView.
      id = R.id.productsContainerView;
      MarketProductsListView productsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (productsContainerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise the cast throws ClassCastException.
      return new MarketSearchResultsListBinding((FrameLayout) rootView, productsContainerView);
    }
    // The numeric id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
