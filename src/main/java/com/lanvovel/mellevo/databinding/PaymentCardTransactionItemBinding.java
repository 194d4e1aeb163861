/*
 * Binds the payment_card_transaction_item layout, a LinearLayout root holding three ic TextViews
 * for amount, bonus amount and item name. Both inflate overloads end in bind, which looks the
 * views up by id in that order. It returns a holder, or it throws a NullPointerException naming
 * the first id not found under the root.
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

public final class PaymentCardTransactionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final TextView bonusAmountTextView;

  @NonNull
  public final TextView itemNameTextView;

  private PaymentCardTransactionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountTextView, @NonNull TextView bonusAmountTextView,
      @NonNull TextView itemNameTextView) {
    this.rootView = rootView;
    this.amountTextView = amountTextView;
    this.bonusAmountTextView = bonusAmountTextView;
    this.itemNameTextView = itemNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentCardTransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentCardTransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView below attaches the root when attachToParent
    // is true, and it needs a non-null parent then.
    View root = inflater.inflate(R.layout.payment_card_transaction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentCardTransactionItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Shares this id constant with the history item layout. ViewBindings.findChildViewById
      // searches only the children of rootView and their descendants, so the root itself is never
      // matched.
      id = R.id.amountTextView;
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.bonusAmountTextView;
      TextView bonusAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusAmountTextView == null) {
        break missingId;
      }

      id = R.id.itemNameTextView;
      TextView itemNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTextView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new PaymentCardTransactionItemBinding((LinearLayout) rootView, amountTextView,
          bonusAmountTextView, itemNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
