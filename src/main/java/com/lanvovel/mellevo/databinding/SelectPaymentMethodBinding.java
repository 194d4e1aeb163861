/*
 * Binds the select_payment_method layout: a LinearLayout root with eight required descendants.
 * These are a title bar and title text, a back button, a ScrollView, a PaymentMethodsListView, a
 * CarrierView placeholder, a bottom bar and an amount text. Either inflate overload inflates the
 * layout and hands the root to bind, which checks each child by id in a fixed order. bind then
 * either builds the binding or throws a NullPointerException naming the first child absent.
 * Callers afterwards read the public fields without further lookups.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.ui.payment.selectpaymentmethod.PaymentMethodsListView;

import ic.android.ui.view.text.TextView;
import ic.android.ui.viewcarrier.CarrierView;

public final class SelectPaymentMethodBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to android.widget.LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The amount and title fields use the ic.android TextView, so the views at those ids must be
   * that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout bottomBar;

  /**
   * Declared with the app's own PaymentMethodsListView and the ic.android CarrierView, so the
   * views at these ids must be those classes, or bind fails with a ClassCastException.
   */
  @NonNull
  public final PaymentMethodsListView paymentMethodsListView;

  @NonNull
  public final CarrierView placeholderCarrierView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TextView titleTextView;

  private SelectPaymentMethodBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountTextView, @NonNull ImageView backButton,
      @NonNull LinearLayout bottomBar, @NonNull PaymentMethodsListView paymentMethodsListView,
      @NonNull CarrierView placeholderCarrierView, @NonNull ScrollView scrollView,
      @NonNull FrameLayout titleBar, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.amountTextView = amountTextView;
    this.backButton = backButton;
    this.bottomBar = bottomBar;
    this.paymentMethodsListView = paymentMethodsListView;
    this.placeholderCarrierView = placeholderCarrierView;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; it happens below through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.select_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPaymentMethodBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id holds its resource id.
    int id;
    // The order here decides what gets reported. If both scrollView and titleBar are missing, the
    // block breaks with id set to R.id.scrollView, and titleBar is never checked.
    missingId: {
      id = R.id.amountTextView;
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.paymentMethodsListView;
      PaymentMethodsListView paymentMethodsListView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsListView == null) {
        break missingId;
      }

      id = R.id.placeholderCarrierView;
      CarrierView placeholderCarrierView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderCarrierView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not an android.widget.LinearLayout.
      return new SelectPaymentMethodBinding((LinearLayout) rootView, amountTextView, backButton,
          bottomBar, paymentMethodsListView, placeholderCarrierView, scrollView, titleBar,
          titleTextView);
    }
    // The message carries the resource name in package:type/entry form, for example
    // com.lanvovel.mellevo:id/scrollView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
