/*
 * Holds typed references to the views of the item_tab_transactions layout. inflate adds the
 * layout's views directly into a required parent and then binds to that parent, so the parent
 * becomes the binding's root. bind finds the container, the text view and the background view in a
 * fixed order, and throws a NullPointerException naming the first missing id.
 */
package ua.mellevo.ui_components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ua.mellevo.ui_components.R;

public final class ItemTabTransactionsBinding implements ViewBinding {
  /**
   * Kept as a plain View, so bind accepts any root, and getRoot returns the parent given to
   * inflate or the view given to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clTabTransactions;

  @NonNull
  public final MaterialTextView tvItemTabTransactions;

  @NonNull
  public final View vItemTabTransactionsBg;

  private ItemTabTransactionsBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clTabTransactions,
      @NonNull MaterialTextView tvItemTabTransactions,
      @NonNull View vItemTabTransactionsBg) {
    this.rootView = rootView;
    this.clTabTransactions = clTabTransactions;
    this.tvItemTabTransactions = tvItemTabTransactions;
    this.vItemTabTransactionsBg = vItemTabTransactionsBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Needed because @NonNull is not enforced at runtime; this fails with the message "parent"
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the views to parent, so its return
    // value is not needed.
    inflater.inflate(R.layout.item_tab_transactions, parent);
    // The lookups then search all of parent's children, including any that were there before this
    // call.
    return bind(parent);
  }

  @NonNull
  public static ItemTabTransactionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run in field order, so with both tv_item_tab_transactions and
    // v_item_tab_transactions_bg absent, the text view's id is the one reported.
    missingId: {
      id = R.id.cl_tab_transactions;
      ConstraintLayout clTabTransactions = ViewBindings.findChildViewById(rootView, id);
      if (clTabTransactions == null) {
        break missingId;
      }

      id = R.id.tv_item_tab_transactions;
      MaterialTextView tvItemTabTransactions = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTabTransactions == null) {
        break missingId;
      }

      id = R.id.v_item_tab_transactions_bg;
      View vItemTabTransactionsBg = ViewBindings.findChildViewById(rootView, id);
      if (vItemTabTransactionsBg == null) {
        break missingId;
      }

      return new ItemTabTransactionsBinding(rootView, clTabTransactions, tvItemTabTransactions,
          vItemTabTransactionsBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
