/*
 * Provides typed handles to the topup_enter_pin layout: a back image, a LinearLayout, a
 * PinInputField, a progress bar and a submit control built from a FrameLayout plus a separate text
 * view. inflate produces the tree and passes its root to bind. bind resolves six children in
 * order, constructing the binding only when all are present and otherwise throwing a
 * NullPointerException that names the first ID not found. The root must be a ConstraintLayout for
 * the final cast to succeed.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.ui.common.PinInputField;

import ic.android.ui.view.text.TextView;

public final class TopupEnterPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final PinInputField pinInputField;

  @NonNull
  public final ProgressBar progressBar2;

  /**
   * A FrameLayout, not a text widget; its label is reached through submitButtonTextView, so the
   * click target and the text are two separate fields.
   */
  @NonNull
  public final FrameLayout submitButton;

  @NonNull
  public final TextView submitButtonTextView;

  private TopupEnterPinBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull LinearLayout linearLayout, @NonNull PinInputField pinInputField,
      @NonNull ProgressBar progressBar2, @NonNull FrameLayout submitButton,
      @NonNull TextView submitButtonTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.linearLayout = linearLayout;
    this.pinInputField = pinInputField;
    this.progressBar2 = progressBar2;
    this.submitButton = submitButton;
    this.submitButtonTextView = submitButtonTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopupEnterPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopupEnterPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; attaching is done by hand afterwards and
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.topup_enter_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopupEnterPinBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the failing lookup; if only progressBar2 is absent, the first three
    // checks pass and the error names progressBar2.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.pinInputField;
      // The assignment casts to PinInputField, so a layout that gives pinInputField to some other
      // view type fails with ClassCastException rather than the missing-view error.
      PinInputField pinInputField = ViewBindings.findChildViewById(rootView, id);
      if (pinInputField == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.submitButton;
      FrameLayout submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.submitButtonTextView;
      TextView submitButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (submitButtonTextView == null) {
        break missingId;
      }

      // The root is cast last; its ConstraintLayout type is exposed through getRoot, and no
      // separate field refers to it.
      return new TopupEnterPinBinding((ConstraintLayout) rootView, backButton, linearLayout,
          pinInputField, progressBar2, submitButton, submitButtonTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
