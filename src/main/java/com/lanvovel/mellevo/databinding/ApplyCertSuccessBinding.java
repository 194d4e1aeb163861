/*
 * Gives typed access to the two text views of the apply_cert_success layout, closeButton and
 * messageBodyTextView, under a LinearLayout root. Each inflate overload ends in bind, which builds
 * the holder only when both ids are found below the root.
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

public final class ApplyCertSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView messageBodyTextView;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private ApplyCertSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView closeButton,
      @NonNull TextView messageBodyTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.messageBodyTextView = messageBodyTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyCertSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyCertSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not the parent, reaches bind. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.apply_cert_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyCertSuccessBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      // closeButton is checked first, so if both views are absent the error names closeButton.
      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.messageBodyTextView;
      TextView messageBodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageBodyTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ApplyCertSuccessBinding((LinearLayout) rootView, closeButton, messageBodyTextView);
    }
    // Reached only through a break; id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
