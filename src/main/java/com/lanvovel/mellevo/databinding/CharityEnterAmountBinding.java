/*
 * Wraps the charity_enter_amount layout, with a LinearLayout root, exposing six children: a back
 * button, two text views, an amount edit field, a submit button and a terms toggle. Its text and
 * edit types come from ic.android rather than android.widget. inflate creates the view tree and
 * hands it to bind. bind resolves every child by ID before any binding exists, so a caller either
 * gets every field non-null or gets an exception.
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

import ic.android.ui.view.edittext.EditText;
import ic.android.ui.view.text.TextView;

public final class CharityEnterAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView blagoTextView;

  @NonNull
  public final EditText donationAmountUahEditText;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView titleTxtBlago;

  @NonNull
  public final ImageView userAcceptsTermsRadioButton;

  /**
   * Private, so bind is the only way in; every argument has already been null-checked there.
   */
  private CharityEnterAmountBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView blagoTextView, @NonNull EditText donationAmountUahEditText,
      @NonNull TextView submitButton, @NonNull TextView titleTxtBlago,
      @NonNull ImageView userAcceptsTermsRadioButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.blagoTextView = blagoTextView;
    this.donationAmountUahEditText = donationAmountUahEditText;
    this.submitButton = submitButton;
    this.titleTxtBlago = titleTxtBlago;
    this.userAcceptsTermsRadioButton = userAcceptsTermsRadioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharityEnterAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach set to false lets the root take layout params suited to parent
   * without being added twice. The manual addView then attaches it once when asked. With the
   * single-argument overload the root gets no parent and no parent-derived layout params.
   */
  @NonNull
  public static CharityEnterAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.charity_enter_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharityEnterAmountBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.blagoTextView;
      TextView blagoTextView = ViewBindings.findChildViewById(rootView, id);
      if (blagoTextView == null) {
        break missingId;
      }

      id = R.id.donationAmountUahEditText;
      EditText donationAmountUahEditText = ViewBindings.findChildViewById(rootView, id);
      if (donationAmountUahEditText == null) {
        break missingId;
      }

      id = R.id.submitButton;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The resource ID is in snake case while the field is camel case, so renaming one does not
      // rename the other.
      id = R.id.title_txt_blago;
      TextView titleTxtBlago = ViewBindings.findChildViewById(rootView, id);
      if (titleTxtBlago == null) {
        break missingId;
      }

      // findChildViewById is generic, so the assignment performs a cast. If the view with this ID
      // exists but is not an ImageView, a ClassCastException is thrown instead of the missing-ID
      // exception.
      id = R.id.userAcceptsTermsRadioButton;
      ImageView userAcceptsTermsRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (userAcceptsTermsRadioButton == null) {
        break missingId;
      }

      return new CharityEnterAmountBinding((LinearLayout) rootView, backButton, blagoTextView,
          donationAmountUahEditText, submitButton, titleTxtBlago, userAcceptsTermsRadioButton);
    }
    // id still holds whichever lookup broke out of the block, and its resource name becomes the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
