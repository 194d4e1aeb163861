/*
 * Binds the payment_card_delete_popup layout, a FrameLayout root with a cancel button and a delete
 * button, both ic TextViews. inflate produces the root and forwards it to bind. bind finds
 * cancelButton, then deleteCardButton, and throws naming whichever is missing first.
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

import ic.android.ui.view.text.TextView;

public final class PaymentCardDeletePopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelButton;

  /**
   * Uses the same id constant as the delete button in PaymentCardBinding. Each binding searches
   * only under its own root, so the two do not clash.
   */
  @NonNull
  public final TextView deleteCardButton;

  private PaymentCardDeletePopupBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView deleteCardButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.deleteCardButton = deleteCardButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentCardDeletePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentCardDeletePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.payment_card_delete_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentCardDeletePopupBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so if both buttons are absent the error names cancelButton.
      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.deleteCardButton;
      TextView deleteCardButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteCardButton == null) {
        break missingId;
      }

      // Both lookups succeeded. The root must be a FrameLayout or the cast throws.
      return new PaymentCardDeletePopupBinding((FrameLayout) rootView, cancelButton,
          deleteCardButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
