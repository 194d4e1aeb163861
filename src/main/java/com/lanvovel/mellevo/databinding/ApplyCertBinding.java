/*
 * Gives typed access to the views of the apply_cert layout: a masked code field plus back, info,
 * spinner and submit views under a LinearLayout root. Each inflate overload passes its tree to
 * bind. bind checks five ids in a fixed order and constructs the holder only once all are found;
 * otherwise it throws a NullPointerException named after the first absent id.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ui.view.maskedcodefield.MaskedCodeField;

public final class ApplyCertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final MaskedCodeField certificateCodeEditText;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final ImageView spinner;

  @NonNull
  public final FrameLayout submitButton;

  /**
   * Private and reached only from bind, so every argument has already been checked non-null.
   */
  private ApplyCertBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull MaskedCodeField certificateCodeEditText, @NonNull ImageView infoButton,
      @NonNull ImageView spinner, @NonNull FrameLayout submitButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.certificateCodeEditText = certificateCodeEditText;
    this.infoButton = infoButton;
    this.spinner = spinner;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, leaving the caller to add getRoot to a container.
   */
  @NonNull
  public static ApplyCertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyCertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed so the returned view is the layout root, which bind needs. Had the inflater
    // attached it, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.apply_cert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyCertBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.certificateCodeEditText;
      MaskedCodeField certificateCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (certificateCodeEditText == null) {
        break missingId;
      }

      id = R.id.infoButton;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.spinner;
      ImageView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.submitButton;
      FrameLayout submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a LinearLayout.
      return new ApplyCertBinding((LinearLayout) rootView, backButton, certificateCodeEditText,
          infoButton, spinner, submitButton);
    }
    // id names the first lookup that failed. If only spinner is missing, backButton,
    // certificateCodeEditText and infoButton were found and the message names spinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
