/*
 * Binds the market_cart_clear_popup layout, whose root is a LinearLayout, to two text views found
 * by id, cancelButton and clearCartButton. inflate creates the tree and calls bind. bind looks up
 * cancelButton and then clearCartButton, and returns the binding only if both exist. Otherwise it
 * throws with the first missing id's resource name.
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

public final class MarketCartClearPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the ic library TextView from the imports, so the view under this id must be that type
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView clearCartButton;

  private MarketCartClearPopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView clearCartButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.clearCartButton = clearCartButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketCartClearPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketCartClearPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below runs only when the flag is true, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.market_cart_clear_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketCartClearPopupBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.clearCartButton;
      TextView clearCartButton = ViewBindings.findChildViewById(rootView, id);
      if (clearCartButton == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and the constructor receives both children in
      // lookup order.
      return new MarketCartClearPopupBinding((LinearLayout) rootView, cancelButton,
          clearCartButton);
    }
    // id is R.id.cancelButton if the first lookup failed, or R.id.clearCartButton if only the
    // second did.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
