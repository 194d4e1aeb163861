/*
 * Binds the market_ordering_success layout: a LinearLayout root holding an ImageView, backButton,
 * and a TextView, messageTextView. inflate creates the tree, and bind resolves both views,
 * throwing if either is absent, so the returned holder never has a null field.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ui.view.text.TextView;

public final class MarketOrderingSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView messageTextView;

  private MarketOrderingSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView messageTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.messageTextView = messageTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketOrderingSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketOrderingSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. The view is added to it on the next step when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.market_ordering_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketOrderingSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // backButton is checked before messageTextView, so if both are missing the error names
      // backButton.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      return new MarketOrderingSuccessBinding((LinearLayout) rootView, backButton, messageTextView);
    }
    // Reached only through a break; id is the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
