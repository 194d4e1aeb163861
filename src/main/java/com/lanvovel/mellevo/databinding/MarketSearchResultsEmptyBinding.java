/*
 * Wraps the market_search_results_empty layout, whose root is a LinearLayout with no child views
 * bound by id, so the binding holds only the root. inflate builds the view and hands it to bind,
 * which checks for null and casts.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovel.mellevo.R;

public final class MarketSearchResultsEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MarketSearchResultsEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketSearchResultsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketSearchResultsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so bind receives the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.market_search_results_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketSearchResultsEmptyBinding bind(@NonNull View rootView) {
    // A cast of null would pass silently and store a null root. This check fails early instead,
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout throws ClassCastException here.
    return new MarketSearchResultsEmptyBinding((LinearLayout) rootView);
  }
}
