/*
 * Binds message_popup_1, a LinearLayout root with two required TextViews: an okay button and a
 * primary text view. inflate creates the tree and passes its root to bind. bind looks up
 * okayButton first and primary_text_view second, and returns the holder only when both are found.
 * Otherwise it throws NullPointerException naming the first id it could not find.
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

public final class MessagePopup1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView okayButton;

  @NonNull
  public final TextView primaryTextView;

  private MessagePopup1Binding(@NonNull LinearLayout rootView, @NonNull TextView okayButton,
      @NonNull TextView primaryTextView) {
    this.rootView = rootView;
    this.okayButton = okayButton;
    this.primaryTextView = primaryTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagePopup1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagePopup1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind always gets the popup root; attaching is done by
    // addView only on request.
    View root = inflater.inflate(R.layout.message_popup_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagePopup1Binding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id.
    int id;
    missingId: {
      id = R.id.okayButton;
      TextView okayButton = ViewBindings.findChildViewById(rootView, id);
      if (okayButton == null) {
        break missingId;
      }

      // Reached only after okayButton was found, so a failure here leaves id at primary_text_view
      // for the message.
      id = R.id.primary_text_view;
      TextView primaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (primaryTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new MessagePopup1Binding((LinearLayout) rootView, okayButton, primaryTextView);
    }
    // The failing id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
