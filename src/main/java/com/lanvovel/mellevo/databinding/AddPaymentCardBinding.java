/*
 * Gives typed access to the views of the add_payment_card layout, whose root must be a
 * LinearLayout. Inflating and binding share one path: each inflate overload ends in bind. bind
 * resolves three children by id and only then constructs the holder, so no field is null on a
 * returned instance.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ui.view.container.ContainerView;

public final class AddPaymentCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContainerView addPaymentCardLayoutContainer;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout titleBar;

  private AddPaymentCardBinding(@NonNull LinearLayout rootView,
      @NonNull ContainerView addPaymentCardLayoutContainer, @NonNull ImageView backButton,
      @NonNull FrameLayout titleBar) {
    this.rootView = rootView;
    this.addPaymentCardLayoutContainer = addPaymentCardLayoutContainer;
    this.backButton = backButton;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent to measure against, so its root gets no parent layout
   * params.
   */
  @NonNull
  public static AddPaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_payment_card, parent, false);
    // Attaching here rather than in the inflater keeps the layout root itself as bind's input. A
    // true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPaymentCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      // Lookups run in this order and the first failure wins; if addPaymentCardLayoutContainer is
      // absent, titleBar is never checked.
      id = R.id.addPaymentCardLayoutContainer;
      ContainerView addPaymentCardLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentCardLayoutContainer == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.titleBar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new AddPaymentCardBinding((LinearLayout) rootView, addPaymentCardLayoutContainer,
          backButton, titleBar);
    }
    // getResourceName turns the failed numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
