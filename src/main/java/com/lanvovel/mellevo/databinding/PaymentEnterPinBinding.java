/*
 * Binds the payment_enter_pin layout, exposing a back button, a PinInputField and a submit button
 * together with its label under a FittingToDecorView root. The two inflate overloads inflate the
 * layout unattached, optionally add it to a parent, and hand it to bind. bind resolves each child
 * by ID and throws, naming the first absent one, before any instance is made.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.ui.common.PinInputField;

import ic.android.ui.activity.decor.FittingToDecorView;
import ic.android.ui.view.text.TextView;

public final class PaymentEnterPinBinding implements ViewBinding {
  @NonNull
  private final FittingToDecorView rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * The whole PinInputField is held as one view; its own children are not looked up here.
   */
  @NonNull
  public final PinInputField pinInputField;

  /**
   * The submit control is held twice: submitButton is the FrameLayout container and
   * submitButtonTextView is its label, found by a separate ID. Code that changes the text uses the
   * second field, and code that handles clicks or the container uses the first.
   */
  @NonNull
  public final FrameLayout submitButton;

  @NonNull
  public final TextView submitButtonTextView;

  private PaymentEnterPinBinding(@NonNull FittingToDecorView rootView,
      @NonNull ImageView backButton, @NonNull PinInputField pinInputField,
      @NonNull FrameLayout submitButton, @NonNull TextView submitButtonTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.pinInputField = pinInputField;
    this.submitButton = submitButton;
    this.submitButtonTextView = submitButtonTextView;
  }

  @Override
  @NonNull
  public FittingToDecorView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentEnterPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentEnterPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from returning the parent; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.payment_enter_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentEnterPinBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in field order and each stops the method at the first null. If
    // backButton is present but pinInputField is missing, the exception names pinInputField's ID.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.pinInputField;
      PinInputField pinInputField = ViewBindings.findChildViewById(rootView, id);
      if (pinInputField == null) {
        break missingId;
      }

      id = R.id.submitButton;
      FrameLayout submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.submitButtonTextView;
      TextView submitButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (submitButtonTextView == null) {
        break missingId;
      }

      // A root that is not a FittingToDecorView causes a ClassCastException here, after all four
      // children were found.
      return new PaymentEnterPinBinding((FittingToDecorView) rootView, backButton, pinInputField,
          submitButton, submitButtonTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
