/*
 * Gives typed, non-null access to the views of the R.layout.bonus_history_transactions layout. The
 * root is a FrameLayout holding empty, error, success and waiting layouts, an error TextView and a
 * BonusHistoryItemsContainer. Both inflate overloads load the layout and hand the root to bind.
 * bind looks up each child by id and builds the holder only when all six are found. Otherwise it
 * throws a NullPointerException naming the first id it could not find, so a caller gets either a
 * complete binding or an exception.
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
import com.lanvovel.mellevo.ui.bonushistory.transactions.item.BonusHistoryItemsContainer;

import ic.android.ui.view.text.TextView;

/**
 * Instances cannot change once bind returns, because every public field is final and is set only
 * by the private constructor.
 */
public final class BonusHistoryTransactionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout emptyLayout;

  @NonNull
  public final FrameLayout errorLayout;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final BonusHistoryItemsContainer itemsContainer;

  @NonNull
  public final FrameLayout successLayout;

  @NonNull
  public final FrameLayout waitingLayout;

  private BonusHistoryTransactionsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout emptyLayout, @NonNull FrameLayout errorLayout,
      @NonNull TextView errorTextView, @NonNull BonusHistoryItemsContainer itemsContainer,
      @NonNull FrameLayout successLayout, @NonNull FrameLayout waitingLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.errorLayout = errorLayout;
    this.errorTextView = errorTextView;
    this.itemsContainer = itemsContainer;
    this.successLayout = successLayout;
    this.waitingLayout = waitingLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusHistoryTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusHistoryTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can give the root layout params
    // from the parent without adding it. inflate then returns the layout's own root rather than
    // the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.bonus_history_transactions, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusHistoryTransactionsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step. After a break it still names the view that was
    // not found, and the error message below reports that view.
    int id;
    missingId: {
      id = R.id.emptyLayout;
      FrameLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      FrameLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.itemsContainer;
      BonusHistoryItemsContainer itemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemsContainer == null) {
        break missingId;
      }

      id = R.id.successLayout;
      FrameLayout successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }

      id = R.id.waitingLayout;
      FrameLayout waitingLayout = ViewBindings.findChildViewById(rootView, id);
      if (waitingLayout == null) {
        break missingId;
      }

      return new BonusHistoryTransactionsBinding((FrameLayout) rootView, emptyLayout, errorLayout,
          errorTextView, itemsContainer, successLayout, waitingLayout);
    }
    // Example: if emptyLayout is found but errorLayout is not, id equals R.id.errorLayout here.
    // The message then ends with that id's resource name in package:id/errorLayout form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
