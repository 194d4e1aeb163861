/*
 * Wraps the view tree of the payment_card_transaction_popup layout in an object whose public
 * fields reach seven of its child views directly. Callers either inflate the layout through one of
 * the two inflate overloads or pass an existing tree to bind. Both paths end in bind, which looks
 * up each child by ID and stops at the first one that is absent, throwing with that view's
 * resource name. Once an instance exists, every field is final and has passed a null check, and
 * getRoot returns the FittingToDecorView at the top of the tree.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.ui.payment.card.transaction.PaymentCardTransactionItemsContainerView;

import ic.android.ui.activity.decor.FittingToDecorView;
import ic.android.ui.view.text.TextView;

public final class PaymentCardTransactionPopupBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * FittingToDecorView.
   */
  @NonNull
  private final FittingToDecorView rootView;

  /**
   * The TextView fields in this class use the imported ic.android.ui.view.text.TextView type, not
   * android.widget.TextView.
   */
  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final PaymentCardTransactionItemsContainerView itemsContainer;

  @NonNull
  public final TextView sendToEmailButton;

  @NonNull
  public final TextView stationAddressTextView;

  @NonNull
  public final TextView totalAmountTextView;

  @NonNull
  public final TextView totalBonusAmountTextView;

  @NonNull
  public final TextView transactionNumberTextView;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument
   * against the layout.
   */
  private PaymentCardTransactionPopupBinding(@NonNull FittingToDecorView rootView,
      @NonNull TextView dateTextView, @NonNull PaymentCardTransactionItemsContainerView itemsContainer,
      @NonNull TextView sendToEmailButton, @NonNull TextView stationAddressTextView,
      @NonNull TextView totalAmountTextView, @NonNull TextView totalBonusAmountTextView,
      @NonNull TextView transactionNumberTextView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.itemsContainer = itemsContainer;
    this.sendToEmailButton = sendToEmailButton;
    this.stationAddressTextView = stationAddressTextView;
    this.totalAmountTextView = totalAmountTextView;
    this.totalBonusAmountTextView = totalBonusAmountTextView;
    this.transactionNumberTextView = transactionNumberTextView;
  }

  @Override
  @NonNull
  public FittingToDecorView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentCardTransactionPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentCardTransactionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. With true, LayoutInflater
    // returns the parent instead of the inflated view, so bind would search and cast the wrong
    // root. Passing parent still lets the inflater build layout params suited to it.
    View root = inflater.inflate(R.layout.payment_card_transaction_popup, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentCardTransactionPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so after a break, id still holds the ID of
    // the view that was not found. Lookups run in field order and only the first missing view is
    // reported: if both itemsContainer and totalAmountTextView are absent, the error names
    // itemsContainer.
    missingId: {
      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.itemsContainer;
      PaymentCardTransactionItemsContainerView itemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemsContainer == null) {
        break missingId;
      }

      id = R.id.sendToEmailButton;
      TextView sendToEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (sendToEmailButton == null) {
        break missingId;
      }

      id = R.id.stationAddressTextView;
      TextView stationAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (stationAddressTextView == null) {
        break missingId;
      }

      id = R.id.totalAmountTextView;
      TextView totalAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTextView == null) {
        break missingId;
      }

      id = R.id.totalBonusAmountTextView;
      TextView totalBonusAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalBonusAmountTextView == null) {
        break missingId;
      }

      id = R.id.transactionNumberTextView;
      TextView transactionNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (transactionNumberTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a FittingToDecorView, even
      // when every child is present.
      return new PaymentCardTransactionPopupBinding((FittingToDecorView) rootView, dateTextView,
          itemsContainer, sendToEmailButton, stationAddressTextView, totalAmountTextView,
          totalBonusAmountTextView, transactionNumberTextView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
