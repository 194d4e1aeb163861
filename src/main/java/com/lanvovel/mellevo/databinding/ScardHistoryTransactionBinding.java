/*
 * Binds the scard_history_transaction layout: a logo image, service name, time, amount and cost
 * texts, and a clickable container. The root is the platform android.widget.LinearLayout, while
 * the clickable container and all text fields use the project's ic.android classes. inflate builds
 * the tree and bind looks up the six children in field order, throwing on the first missing one,
 * so a returned holder always has every field set.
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

public final class ScardHistoryTransactionBinding implements ViewBinding {
  /**
   * Platform LinearLayout from the android.widget import, unlike clickableView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTextView;

  /**
   * Fully qualified because the simple name LinearLayout here means the platform class used for
   * the root.
   */
  @NonNull
  public final ic.android.ui.view.layout.linear.LinearLayout clickableView;

  @NonNull
  public final TextView costTextView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView serviceNameTextView;

  @NonNull
  public final TextView timeTextView;

  /**
   * Private so that instances come only from bind after all six children have been found.
   */
  private ScardHistoryTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountTextView,
      @NonNull ic.android.ui.view.layout.linear.LinearLayout clickableView,
      @NonNull TextView costTextView, @NonNull ImageView logoImageView,
      @NonNull TextView serviceNameTextView, @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.amountTextView = amountTextView;
    this.clickableView = clickableView;
    this.costTextView = costTextView;
    this.logoImageView = logoImageView;
    this.serviceNameTextView = serviceNameTextView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScardHistoryTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScardHistoryTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies layout params; when attachToParent is true, parent
    // must be non-null for the addView call.
    View root = inflater.inflate(R.layout.scard_history_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScardHistoryTransactionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.amountTextView;
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.clickableView;
      // The type is inferred from this declaration, so a platform LinearLayout with this ID would
      // throw ClassCastException here.
      ic.android.ui.view.layout.linear.LinearLayout clickableView = ViewBindings.findChildViewById(rootView, id);
      if (clickableView == null) {
        break missingId;
      }

      id = R.id.costTextView;
      TextView costTextView = ViewBindings.findChildViewById(rootView, id);
      if (costTextView == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.serviceNameTextView;
      TextView serviceNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceNameTextView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a platform LinearLayout, otherwise
      // ClassCastException is thrown.
      return new ScardHistoryTransactionBinding((LinearLayout) rootView, amountTextView,
          clickableView, costTextView, logoImageView, serviceNameTextView, timeTextView);
    }
    // For example, if amountTextView, clickableView and costTextView are found but logoImageView
    // is not, id is R.id.logoImageView and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
