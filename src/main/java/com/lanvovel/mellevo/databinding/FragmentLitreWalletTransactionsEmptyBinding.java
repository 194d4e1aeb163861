/*
 * Binds the fragment_litre_wallet_transactions_empty layout, an image and a text on a
 * ConstraintLayout root, to typed fields. The inflate overloads create the layout and pass its
 * root to bind, which requires both views and throws naming the one it could not find.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

public final class FragmentLitreWalletTransactionsEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmptyWallet;

  @NonNull
  public final TextView tvEmptyWallet;

  private FragmentLitreWalletTransactionsEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEmptyWallet, @NonNull TextView tvEmptyWallet) {
    this.rootView = rootView;
    this.ivEmptyWallet = ivEmptyWallet;
    this.tvEmptyWallet = tvEmptyWallet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLitreWalletTransactionsEmptyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLitreWalletTransactionsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout parameters
    // while still returning the layout root itself for bind to search.
    View root = inflater.inflate(R.layout.fragment_litre_wallet_transactions_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLitreWalletTransactionsEmptyBinding bind(@NonNull View rootView) {
    int id;
    // If ivEmptyWallet is found but tvEmptyWallet is not, id holds R.id.tv_empty_wallet at the
    // break, so the message ends in id/tv_empty_wallet.
    missingId: {
      id = R.id.iv_empty_wallet;
      ImageView ivEmptyWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyWallet == null) {
        break missingId;
      }

      id = R.id.tv_empty_wallet;
      TextView tvEmptyWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyWallet == null) {
        break missingId;
      }

      // Both children were found; the root is cast rather than looked up, so it needs no id of its
      // own.
      return new FragmentLitreWalletTransactionsEmptyBinding((ConstraintLayout) rootView,
          ivEmptyWallet, tvEmptyWallet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
