/*
 * Wraps the payment_card_transaction_sent_to_email_popup layout and exposes its close button,
 * image and two text views as non-null final fields, under a LinearLayout root. Inflation and
 * binding follow the same path as the other bindings: inflate, optionally add the view to the
 * parent, then bind checks each child by ID.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.views.TextViewMuseoBold;
import com.lanvovel.mellevo.views.TextViewMuseoMiddle;

public final class PaymentCardTransactionSentToEmailPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewMuseoBold closeButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextViewMuseoMiddle text01;

  @NonNull
  public final TextViewMuseoMiddle text02;

  private PaymentCardTransactionSentToEmailPopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewMuseoBold closeButton, @NonNull ImageView image,
      @NonNull TextViewMuseoMiddle text01, @NonNull TextViewMuseoMiddle text02) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    // The text01 and text02 fields use the TextViewMuseoMiddle type, while closeButton is a
    // TextViewMuseoBold; bind looks each one up as that type.
    this.image = image;
    this.text01 = text01;
    this.text02 = text02;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentCardTransactionSentToEmailPopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentCardTransactionSentToEmailPopupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own LinearLayout root and not the
    // parent. Attaching is done separately, and it needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.payment_card_transaction_sent_to_email_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentCardTransactionSentToEmailPopupBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups is closeButton, image, text01, text02. id always names the view being
    // searched for, so a break reports exactly that one.
    missingId: {
      id = R.id.closeButton;
      TextViewMuseoBold closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text01;
      TextViewMuseoMiddle text01 = ViewBindings.findChildViewById(rootView, id);
      if (text01 == null) {
        break missingId;
      }

      id = R.id.text02;
      TextViewMuseoMiddle text02 = ViewBindings.findChildViewById(rootView, id);
      if (text02 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new PaymentCardTransactionSentToEmailPopupBinding((LinearLayout) rootView, closeButton,
          image, text01, text02);
    }
    // Only runs after a break, so id is never left unassigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
