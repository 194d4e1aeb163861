/*
 * Binds the fragment_litre_wallet_recalculation_history layout, rooted in a LinearLayout, to two
 * required children: a RecalculationInfoCard and a RecyclerView. inflate creates the tree and
 * delegates to bind. bind finds ric_recalculation and then rv_transactions, and throws
 * NullPointerException naming the first one that is absent.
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

import ua.mellevo.ui_components.litrewalletdetails.RecalculationInfoCard;

public final class FragmentLitreWalletRecalculationHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecalculationInfoCard ricRecalculation;

  @NonNull
  public final RecyclerView rvTransactions;

  private FragmentLitreWalletRecalculationHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecalculationInfoCard ricRecalculation, @NonNull RecyclerView rvTransactions) {
    this.rootView = rootView;
    this.ricRecalculation = ricRecalculation;
    this.rvTransactions = rvTransactions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLitreWalletRecalculationHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLitreWalletRecalculationHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params. attachToParent true
    // needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_litre_wallet_recalculation_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLitreWalletRecalculationHistoryBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // If both are missing, ric_recalculation is reported, since it is checked first and the break
    // leaves id on it.
    missingId: {
      id = R.id.ric_recalculation;
      // The found view is cast to RecalculationInfoCard, so a view of another class under this ID
      // throws ClassCastException instead of the missing-view error.
      RecalculationInfoCard ricRecalculation = ViewBindings.findChildViewById(rootView, id);
      if (ricRecalculation == null) {
        break missingId;
      }

      id = R.id.rv_transactions;
      RecyclerView rvTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactions == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast only after both children were found.
      return new FragmentLitreWalletRecalculationHistoryBinding((LinearLayout) rootView,
          ricRecalculation, rvTransactions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
