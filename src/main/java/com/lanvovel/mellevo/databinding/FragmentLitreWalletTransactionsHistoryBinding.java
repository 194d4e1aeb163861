/*
 * Binds the fragment_litre_wallet_transactions_history layout, whose LinearLayout root holds one
 * RecyclerView, to typed fields. inflate creates the layout and hands the root to bind, which
 * returns a binding only if that list is found.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

public final class FragmentLitreWalletTransactionsHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The list under the root; this class only holds it, and giving it an adapter or layout manager
   * is left to the caller.
   */
  @NonNull
  public final RecyclerView rvTransactions;

  private FragmentLitreWalletTransactionsHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTransactions) {
    this.rootView = rootView;
    this.rvTransactions = rvTransactions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLitreWalletTransactionsHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLitreWalletTransactionsHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result as the layout root for bind; attaching, when asked, happens
    // afterwards through addView.
    View root = inflater.inflate(R.layout.fragment_litre_wallet_transactions_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLitreWalletTransactionsHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_transactions;
      RecyclerView rvTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactions == null) {
        break missingId;
      }

      return new FragmentLitreWalletTransactionsHistoryBinding((LinearLayout) rootView,
          rvTransactions);
    }
    // Only one id is checked, so a failure here always names rv_transactions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
