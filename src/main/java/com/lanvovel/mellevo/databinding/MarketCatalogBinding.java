/*
 * Binds the market_catalog layout: a ScrollView root holding a container for catalog items, a
 * LinearLayout used as a station selection button and a text view for the station address.
 * Required children are looked up in order in bind, and the first one missing aborts with a
 * NullPointerException carrying its resource name. The scrollView field is not a child but the
 * root itself, taken by a cast inside bind.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.ui.market.catalog.MarketCatalogItemsContainerView;

import ic.android.ui.view.text.TextView;

public final class MarketCatalogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MarketCatalogItemsContainerView itemsContainerView;

  /**
   * Refers to the same object as rootView; bind sets it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout selectStationButton;

  @NonNull
  public final TextView stationAddressTextView;

  private MarketCatalogBinding(@NonNull ScrollView rootView,
      @NonNull MarketCatalogItemsContainerView itemsContainerView, @NonNull ScrollView scrollView,
      @NonNull LinearLayout selectStationButton, @NonNull TextView stationAddressTextView) {
    this.rootView = rootView;
    this.itemsContainerView = itemsContainerView;
    this.scrollView = scrollView;
    this.selectStationButton = selectStationButton;
    this.stationAddressTextView = stationAddressTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately instead of through LayoutInflater keeps the returned view the layout
    // root, which bind needs for its ScrollView cast.
    View root = inflater.inflate(R.layout.market_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketCatalogBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      // Order decides the message: if both itemsContainerView and stationAddressTextView are
      // missing, only itemsContainerView is reported.
      id = R.id.itemsContainerView;
      MarketCatalogItemsContainerView itemsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsContainerView == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ScrollView throws
      // ClassCastException only after itemsContainerView has been found, and never surfaces as the
      // NullPointerException below.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.selectStationButton;
      LinearLayout selectStationButton = ViewBindings.findChildViewById(rootView, id);
      if (selectStationButton == null) {
        break missingId;
      }

      id = R.id.stationAddressTextView;
      TextView stationAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (stationAddressTextView == null) {
        break missingId;
      }

      return new MarketCatalogBinding((ScrollView) rootView, itemsContainerView, scrollView,
          selectStationButton, stationAddressTextView);
    }
    // id still holds the last ID assigned before the break, which is the ID of the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
