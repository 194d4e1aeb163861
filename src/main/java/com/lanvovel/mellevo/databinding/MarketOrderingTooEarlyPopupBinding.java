/*
 * Binds the market_ordering_too_early_popup layout to a LinearLayout root with two TextViews,
 * okayButton and primaryTextView. It matches the too-late popup binding member for member and
 * differs only in the layout it inflates. inflate builds the tree, and bind resolves the two
 * views, failing on the first absent one.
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

public final class MarketOrderingTooEarlyPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView okayButton;

  @NonNull
  public final TextView primaryTextView;

  private MarketOrderingTooEarlyPopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView okayButton, @NonNull TextView primaryTextView) {
    this.rootView = rootView;
    this.okayButton = okayButton;
    this.primaryTextView = primaryTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketOrderingTooEarlyPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketOrderingTooEarlyPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the next step alone decides attachment; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.market_ordering_too_early_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketOrderingTooEarlyPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.okayButton;
      TextView okayButton = ViewBindings.findChildViewById(rootView, id);
      if (okayButton == null) {
        break missingId;
      }

      // The resource id is primary_text_view while the field is primaryTextView, so a missing-view
      // error names primary_text_view, not the field.
      id = R.id.primary_text_view;
      TextView primaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (primaryTextView == null) {
        break missingId;
      }

      return new MarketOrderingTooEarlyPopupBinding((LinearLayout) rootView, okayButton,
          primaryTextView);
    }
    // id still holds whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
