/*
 * Binds one bonus transaction row: a LinearLayout root with TextViews for the amount, the bonus
 * amount and the item name. The inflate overloads load R.layout.bonus_transaction_item and pass
 * the root to bind. bind resolves the three TextViews by id, in a fixed order, before building the
 * holder.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ui.view.text.TextView;

public final class BonusTransactionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final TextView bonusAmountTextView;

  @NonNull
  public final TextView itemNameTextView;

  private BonusTransactionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountTextView, @NonNull TextView bonusAmountTextView,
      @NonNull TextView itemNameTextView) {
    this.rootView = rootView;
    this.amountTextView = amountTextView;
    this.bonusAmountTextView = bonusAmountTextView;
    this.itemNameTextView = itemNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusTransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusTransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, and addView is called only when asked, so the value passed
    // to bind is the row's LinearLayout and never the parent.
    View root = inflater.inflate(R.layout.bonus_transaction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusTransactionItemBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported when several are absent. For example, if
    // bonusAmountTextView and itemNameTextView are both missing, only bonusAmountTextView appears
    // in the exception.
    missingId: {
      id = R.id.amountTextView;
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.bonusAmountTextView;
      TextView bonusAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusAmountTextView == null) {
        break missingId;
      }

      id = R.id.itemNameTextView;
      TextView itemNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTextView == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed. A root of another class fails here
      // with a ClassCastException instead of the NullPointerException below.
      return new BonusTransactionItemBinding((LinearLayout) rootView, amountTextView,
          bonusAmountTextView, itemNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
