/*
 * Binds the scard_history_day layout to a day label and a container for that day's transaction
 * views, both using the project's ic.android view classes. inflate builds the tree and passes it
 * to bind, which requires both children and a root of the ic LinearLayout type before constructing
 * the holder.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ui.view.layout.linear.LinearLayout;
import ic.android.ui.view.text.TextView;

public final class ScardHistoryDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dayTextView;

  /**
   * Same ic LinearLayout type as the root, since that import shadows the platform LinearLayout in
   * this file.
   */
  @NonNull
  public final LinearLayout dayTransactionsListView;

  private ScardHistoryDayBinding(@NonNull LinearLayout rootView, @NonNull TextView dayTextView,
      @NonNull LinearLayout dayTransactionsListView) {
    this.rootView = rootView;
    this.dayTextView = dayTextView;
    this.dayTransactionsListView = dayTransactionsListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScardHistoryDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScardHistoryDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only lends layout params; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.scard_history_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScardHistoryDayBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dayTextView;
      // A child with this ID that is not the ic TextView throws ClassCastException at this
      // assignment.
      TextView dayTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayTextView == null) {
        break missingId;
      }

      id = R.id.dayTransactionsListView;
      LinearLayout dayTransactionsListView = ViewBindings.findChildViewById(rootView, id);
      if (dayTransactionsListView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not the ic LinearLayout.
      return new ScardHistoryDayBinding((LinearLayout) rootView, dayTextView,
          dayTransactionsListView);
    }
    // id holds the ID that failed, so the message names dayTextView if it is missing and
    // dayTransactionsListView otherwise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
