/*
 * Binds the market_orders_empty layout, a LinearLayout root with one TextView, goToCatalogButton.
 * inflate builds the tree from the layout, and bind finds the button by id, building the holder
 * only when it exists.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ui.view.text.TextView;

public final class MarketOrdersEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goToCatalogButton;

  private MarketOrdersEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView goToCatalogButton) {
    this.rootView = rootView;
    this.goToCatalogButton = goToCatalogButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketOrdersEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketOrdersEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout's own root, not the parent. The
    // view is added to parent on the next step only when requested.
    View root = inflater.inflate(R.layout.market_orders_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketOrdersEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.goToCatalogButton;
      TextView goToCatalogButton = ViewBindings.findChildViewById(rootView, id);
      if (goToCatalogButton == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
      return new MarketOrdersEmptyBinding((LinearLayout) rootView, goToCatalogButton);
    }
    // Turns the missing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
