/*
 * Binds the wallet_cards_item layout: a FrameLayout root holding one required ContainerView child.
 * inflate inflates the layout detached, adds it to the parent only when asked, and calls bind.
 * bind finds walletCardsItemContainerView by id and throws a NullPointerException naming that id
 * if it is absent.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ui.view.container.ContainerView;

public final class WalletCardsItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * ContainerView here is the class from ic.android.ui.view.container, found among the root's
   * descendants by id walletCardsItemContainerView.
   */
  @NonNull
  public final ContainerView walletCardsItemContainerView;

  private WalletCardsItemBinding(@NonNull FrameLayout rootView,
      @NonNull ContainerView walletCardsItemContainerView) {
    this.rootView = rootView;
    this.walletCardsItemContainerView = walletCardsItemContainerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletCardsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the item root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletCardsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so a parent only supplies layout params here. The
    // addView below then needs parent to be non-null.
    View root = inflater.inflate(R.layout.wallet_cards_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletCardsItemBinding bind(@NonNull View rootView) {
    // With a single lookup, id can only be R.id.walletCardsItemContainerView when the block is
    // left by break. Every failure message therefore names that id.
    int id;
    missingId: {
      id = R.id.walletCardsItemContainerView;
      ContainerView walletCardsItemContainerView = ViewBindings.findChildViewById(rootView, id);
      if (walletCardsItemContainerView == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after the child is found, and it throws ClassCastException
      // if the root is of another type.
      return new WalletCardsItemBinding((FrameLayout) rootView, walletCardsItemContainerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
