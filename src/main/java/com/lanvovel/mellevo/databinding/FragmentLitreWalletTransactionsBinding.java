/*
 * Binds the views of the fragment_litre_wallet_transactions layout to typed fields: a details
 * card, a toolbar, a tab row, a history label and a container for the history tabs, all under a
 * ConstraintLayout root. Either inflate overload creates the layout and hands its root to bind.
 * bind looks up each child by id and builds the binding only when all five are found; otherwise it
 * throws with the first missing id. An instance holds only these view references, so it belongs to
 * the one view tree it was bound to.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ua.mellevo.ui_components.litrewalletdetails.LitreWalletDetailsCard;
import ua.mellevo.ui_components.litrewalletdetails.MainToolbar;
import ua.mellevo.ui_components.litrewalletdetails.TransactionsTabRow;

public final class FragmentLitreWalletTransactionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the container reference is kept here, and this class adds no fragment to it.
   */
  @NonNull
  public final FragmentContainerView fcvTransactionsHistoryTabs;

  @NonNull
  public final LitreWalletDetailsCard lwdcTransactions;

  @NonNull
  public final MainToolbar mtTransactions;

  @NonNull
  public final TransactionsTabRow ttrTransactions;

  @NonNull
  public final TextView tvTransactionsHistory;

  private FragmentLitreWalletTransactionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fcvTransactionsHistoryTabs,
      @NonNull LitreWalletDetailsCard lwdcTransactions, @NonNull MainToolbar mtTransactions,
      @NonNull TransactionsTabRow ttrTransactions, @NonNull TextView tvTransactionsHistory) {
    this.rootView = rootView;
    this.fcvTransactionsHistoryTabs = fcvTransactionsHistoryTabs;
    this.lwdcTransactions = lwdcTransactions;
    this.mtTransactions = mtTransactions;
    this.ttrTransactions = ttrTransactions;
    this.tvTransactionsHistory = tvTransactionsHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLitreWalletTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLitreWalletTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent lets the root take its layout parameters from that parent. Passing
    // false keeps the return value as the layout's own root, which is what bind needs. Attaching
    // is a separate addView call, made only on request.
    View root = inflater.inflate(R.layout.fragment_litre_wallet_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLitreWalletTransactionsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found. If both the card and the toolbar are absent, the card's id is reported because it is
    // checked first.
    missingId: {
      id = R.id.fcv_transactions_history_tabs;
      FragmentContainerView fcvTransactionsHistoryTabs = ViewBindings.findChildViewById(rootView, id);
      if (fcvTransactionsHistoryTabs == null) {
        break missingId;
      }

      id = R.id.lwdc_transactions;
      LitreWalletDetailsCard lwdcTransactions = ViewBindings.findChildViewById(rootView, id);
      if (lwdcTransactions == null) {
        break missingId;
      }

      id = R.id.mt_transactions;
      MainToolbar mtTransactions = ViewBindings.findChildViewById(rootView, id);
      if (mtTransactions == null) {
        break missingId;
      }

      id = R.id.ttr_transactions;
      TransactionsTabRow ttrTransactions = ViewBindings.findChildViewById(rootView, id);
      if (ttrTransactions == null) {
        break missingId;
      }

      id = R.id.tv_transactions_history;
      TextView tvTransactionsHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionsHistory == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentLitreWalletTransactionsBinding((ConstraintLayout) rootView,
          fcvTransactionsHistoryTabs, lwdcTransactions, mtTransactions, ttrTransactions,
          tvTransactionsHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
