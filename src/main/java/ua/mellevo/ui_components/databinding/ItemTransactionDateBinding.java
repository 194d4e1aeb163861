/*
 * Holds a typed reference to the single text view of the item_transaction_date layout, whose root
 * must be a LinearLayout. Both inflate overloads create the layout unattached, optionally add it
 * to a parent, and pass the root to bind, which throws a NullPointerException naming the id when
 * that text view is absent.
 */
package ua.mellevo.ui_components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.mellevo.ui_components.R;

public final class ItemTransactionDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemTransactionDate;

  private ItemTransactionDateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemTransactionDate) {
    this.rootView = rootView;
    this.tvItemTransactionDate = tvItemTransactionDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_transaction_date, parent, false);
    // A true value needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionDateBinding bind(@NonNull View rootView) {
    // With only one view to find, a plain if replaces the labeled block used for multi-view
    // lookups, but the message format stays the same.
    int id = R.id.tv_item_transaction_date;
    TextView tvItemTransactionDate = ViewBindings.findChildViewById(rootView, id);
    if (tvItemTransactionDate == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast comes after the lookup, so a root that is not a LinearLayout fails with
    // ClassCastException only once the text view has been found.
    return new ItemTransactionDateBinding((LinearLayout) rootView, tvItemTransactionDate);
  }
}
