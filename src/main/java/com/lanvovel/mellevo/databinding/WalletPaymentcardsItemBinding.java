/*
 * Binds the wallet_paymentcards_item layout: a FrameLayout root holding a LinearLayout background,
 * a RoundCornersView clickable area, a name TextView and a provider ImageView. bind finds each of
 * the four by id, in that order, and throws naming the first one missing. inflate creates the tree
 * and delegates to bind.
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

import ic.android.ui.view.roundcorners.RoundCornersView;
import ic.android.ui.view.text.TextView;

public final class WalletPaymentcardsItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout backgroundView;

  /**
   * Here clickableView is a child found by its own id, not the root, so it is a different view
   * from getRoot().
   */
  @NonNull
  public final RoundCornersView clickableView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView providerIconView;

  private WalletPaymentcardsItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout backgroundView, @NonNull RoundCornersView clickableView,
      @NonNull TextView nameTextView, @NonNull ImageView providerIconView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.clickableView = clickableView;
    this.nameTextView = nameTextView;
    this.providerIconView = providerIconView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletPaymentcardsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletPaymentcardsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater compute layout params for the root even when attachToParent
    // is false. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.wallet_paymentcards_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletPaymentcardsItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when leaving the block.
    int id;
    // A null lookup breaks out with id set to that view's id. If two views are missing, only the
    // earlier one in this order is reported.
    missingId: {
      id = R.id.backgroundView;
      LinearLayout backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.clickableView;
      RoundCornersView clickableView = ViewBindings.findChildViewById(rootView, id);
      if (clickableView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.providerIconView;
      ImageView providerIconView = ViewBindings.findChildViewById(rootView, id);
      if (providerIconView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root must be a FrameLayout, or the cast
      // throws.
      return new WalletPaymentcardsItemBinding((FrameLayout) rootView, backgroundView, clickableView,
          nameTextView, providerIconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
