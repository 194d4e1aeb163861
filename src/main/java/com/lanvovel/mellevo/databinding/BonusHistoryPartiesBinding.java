/*
 * Gives typed access to the bonus_history_parties layout. Its FrameLayout root holds separate
 * waiting, error, empty and success layouts, an error text view and an items container. Each
 * inflate overload passes the inflated tree to bind, which resolves six ids in a fixed order and
 * builds the holder only when all are found. The binding itself only exposes these layouts and
 * does not switch between them.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ui.view.text.TextView;

/**
 * Unlike most of the bindings here, the root is a FrameLayout, so getRoot returns that type.
 */
public final class BonusHistoryPartiesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout emptyLayout;

  @NonNull
  public final FrameLayout errorLayout;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final LinearLayout itemsContainer;

  @NonNull
  public final FrameLayout successLayout;

  @NonNull
  public final FrameLayout waitingLayout;

  /**
   * Private; instances come only from bind, once all six lookups are non-null.
   */
  private BonusHistoryPartiesBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout emptyLayout, @NonNull FrameLayout errorLayout,
      @NonNull TextView errorTextView, @NonNull LinearLayout itemsContainer,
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
  public static BonusHistoryPartiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusHistoryPartiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means root is always the layout root. If attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.bonus_history_parties, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusHistoryPartiesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      // Lookups follow this alphabetical order, not the on-screen order, and the first null ends
      // the search.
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
      LinearLayout itemsContainer = ViewBindings.findChildViewById(rootView, id);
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

      // The root must be a FrameLayout here, or the cast throws ClassCastException.
      return new BonusHistoryPartiesBinding((FrameLayout) rootView, emptyLayout, errorLayout,
          errorTextView, itemsContainer, successLayout, waitingLayout);
    }
    // id holds the first id not found. With itemsContainer absent, emptyLayout, errorLayout and
    // errorTextView were found, successLayout and waitingLayout were never tried, and the message
    // names itemsContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
