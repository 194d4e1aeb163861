/*
 * Binds the bonus transaction popup, whose root is a FittingToDecorView. The popup holds a
 * RecyclerView for the transaction items and TextViews for the date, station address, total
 * amount, total bonus amount and transaction number. inflate loads
 * R.layout.bonus_transaction_popup and defers to bind. bind resolves each child by id in
 * declaration order, stopping at the first one absent. The resulting object only hands out view
 * references and sets no content on them.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ui.activity.decor.FittingToDecorView;
import ic.android.ui.view.text.TextView;

public final class BonusTransactionPopupBinding implements ViewBinding {
  @NonNull
  private final FittingToDecorView rootView;

  /**
   * Only the view reference is stored. No adapter or layout manager is attached here, so that is
   * left to whoever uses the binding.
   */
  @NonNull
  public final RecyclerView bonusTransactionItemsRecyclerView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView stationAddressTextView;

  @NonNull
  public final TextView totalAmountTextView;

  @NonNull
  public final TextView totalBonusAmountTextView;

  @NonNull
  public final TextView transactionNumberTextView;

  private BonusTransactionPopupBinding(@NonNull FittingToDecorView rootView,
      @NonNull RecyclerView bonusTransactionItemsRecyclerView, @NonNull TextView dateTextView,
      @NonNull TextView stationAddressTextView, @NonNull TextView totalAmountTextView,
      @NonNull TextView totalBonusAmountTextView, @NonNull TextView transactionNumberTextView) {
    this.rootView = rootView;
    this.bonusTransactionItemsRecyclerView = bonusTransactionItemsRecyclerView;
    this.dateTextView = dateTextView;
    this.stationAddressTextView = stationAddressTextView;
    this.totalAmountTextView = totalAmountTextView;
    this.totalBonusAmountTextView = totalBonusAmountTextView;
    this.transactionNumberTextView = transactionNumberTextView;
  }

  /**
   * The return type is narrowed to FittingToDecorView, so callers get the root's own class without
   * casting the result of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public FittingToDecorView getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusTransactionPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes get no parent to resolve against, and the
    // view is not attached. The caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusTransactionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bonus_transaction_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusTransactionPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bonusTransactionItemsRecyclerView;
      // findChildViewById is generic, so the declared type of the variable decides the cast. A
      // view with this id but another class raises ClassCastException rather than taking the
      // break.
      RecyclerView bonusTransactionItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bonusTransactionItemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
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

      // All six children were found by this point. The root is cast last, so a wrong root type
      // surfaces only when every child lookup has passed.
      return new BonusTransactionPopupBinding((FittingToDecorView) rootView,
          bonusTransactionItemsRecyclerView, dateTextView, stationAddressTextView,
          totalAmountTextView, totalBonusAmountTextView, transactionNumberTextView);
    }
    // getResourceName turns the numeric id left by the failed step into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
