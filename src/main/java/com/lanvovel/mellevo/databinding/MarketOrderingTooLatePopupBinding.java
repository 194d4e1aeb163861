/*
 * Binds the market_ordering_too_late_popup layout. bind looks up okayButton and primary_text_view
 * under a LinearLayout root and keeps them in final fields, and inflate creates the tree before
 * calling bind. Both views are required; a missing one stops binding with an exception naming its
 * id.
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

public final class MarketOrderingTooLatePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView okayButton;

  @NonNull
  public final TextView primaryTextView;

  private MarketOrderingTooLatePopupBinding(@NonNull LinearLayout rootView,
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
  public static MarketOrderingTooLatePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no parent-supplied layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketOrderingTooLatePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_ordering_too_late_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketOrderingTooLatePopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.okayButton;
      TextView okayButton = ViewBindings.findChildViewById(rootView, id);
      if (okayButton == null) {
        break missingId;
      }

      // Looked up by the snake_case id primary_text_view and stored in the camelCase field
      // primaryTextView.
      id = R.id.primary_text_view;
      TextView primaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (primaryTextView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a LinearLayout or this cast
      // throws.
      return new MarketOrderingTooLatePopupBinding((LinearLayout) rootView, okayButton,
          primaryTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
