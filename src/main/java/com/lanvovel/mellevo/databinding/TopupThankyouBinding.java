/*
 * Binds the topup_thankyou layout, a LinearLayout root with two text views: closeButton and
 * textView. inflate builds it and calls bind. bind requires both children, throwing a
 * NullPointerException that names closeButton or textView, whichever is checked first and absent.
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

public final class TopupThankyouBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both fields use ic.android.ui.view.text.TextView, so closeButton is a text view used as the
   * close control, not a Button.
   */
  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView textView;

  private TopupThankyouBinding(@NonNull LinearLayout rootView, @NonNull TextView closeButton,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopupThankyouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopupThankyouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.topup_thankyou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopupThankyouBinding bind(@NonNull View rootView) {
    int id;
    // If both children are absent, id is still R.id.closeButton at the break, so the message names
    // closeButton.
    missingId: {
      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups have
      // passed.
      return new TopupThankyouBinding((LinearLayout) rootView, closeButton, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
