/*
 * Gives typed access to the two views of a bar item layout: a LinearLayout container and its text
 * label. inflate builds the layout and delegates to bind. bind finds both views by id, and if
 * either is absent it throws, naming the first one missing, before any instance exists.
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
import com.lanvovel.mellevo.views.TextViewMuseoMiddle;

public final class ItemButaBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns the found view to a LinearLayout variable, so a buta_item of another type in this
   * layout fails with ClassCastException. ItemBasketBinding binds the same id name as a
   * RelativeLayout.
   */
  @NonNull
  public final LinearLayout butaItem;

  @NonNull
  public final TextViewMuseoMiddle butaItemText;

  private ItemButaBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout butaItem,
      @NonNull TextViewMuseoMiddle butaItemText) {
    this.rootView = rootView;
    this.butaItem = butaItem;
    this.butaItemText = butaItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemButaBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemButaBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and lets the next lines attach, so the returned view is always the item
    // root and never the parent.
    View root = inflater.inflate(R.layout.item_buta_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemButaBarBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buta_item;
      LinearLayout butaItem = ViewBindings.findChildViewById(rootView, id);
      if (butaItem == null) {
        break missingId;
      }

      id = R.id.buta_item_text;
      TextViewMuseoMiddle butaItemText = ViewBindings.findChildViewById(rootView, id);
      if (butaItemText == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; otherwise the cast throws.
      return new ItemButaBarBinding((LinearLayout) rootView, butaItem, butaItemText);
    }
    // If buta_item is absent, the search stops before buta_item_text is checked, so the message
    // names buta_item even when both are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
