/*
 * Maps the top_up_enter_amount layout onto fields for an amount form: a back image, title and
 * label texts, two EditText inputs, an image named for accepting terms, and a submit text view.
 * inflate creates the tree and calls bind. bind fetches all seven children in declaration order
 * and builds the binding only if every one is present; otherwise it throws a NullPointerException
 * with the resource name of the first absent ID. The text fields use
 * ic.android.ui.view.text.TextView, so each lookup casts to that type.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ui.view.text.TextView;

public final class TopUpEnterAmountBinding implements ViewBinding {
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

  /**
   * Typed as ImageView, which has no checked state of its own, so whatever on/off state it shows
   * has to be held and drawn by the code using it.
   */
  @NonNull
  public final ImageView userAcceptsTermsRadioButton;

  /**
   * Field name follows the uset_mail_tv ID; the view is an EditText despite the Tv suffix.
   */
  @NonNull
  public final EditText usetMailTv;

  private TopUpEnterAmountBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView blagoTextView, @NonNull EditText donationAmountUahEditText,
      @NonNull TextView submitButton, @NonNull TextView titleTxtBlago,
      @NonNull ImageView userAcceptsTermsRadioButton, @NonNull EditText usetMailTv) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.blagoTextView = blagoTextView;
    this.donationAmountUahEditText = donationAmountUahEditText;
    this.submitButton = submitButton;
    this.titleTxtBlago = titleTxtBlago;
    this.userAcceptsTermsRadioButton = userAcceptsTermsRadioButton;
    this.usetMailTv = usetMailTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopUpEnterAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached, so no container layout params apply
    // until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopUpEnterAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the flag is honored by the addView below, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.top_up_enter_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopUpEnterAmountBinding bind(@NonNull View rootView) {
    int id;
    // Seven sequential checks share one id variable; if backButton and blagoTextView resolve but
    // donationAmountUahEditText does not, id is R.id.donationAmountUahEditText when the block
    // exits, and that name goes into the message.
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

      // The field name titleTxtBlago is derived from the snake_case ID title_txt_blago, while most
      // other IDs here are already camelCase.
      id = R.id.title_txt_blago;
      TextView titleTxtBlago = ViewBindings.findChildViewById(rootView, id);
      if (titleTxtBlago == null) {
        break missingId;
      }

      id = R.id.userAcceptsTermsRadioButton;
      ImageView userAcceptsTermsRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (userAcceptsTermsRadioButton == null) {
        break missingId;
      }

      id = R.id.uset_mail_tv;
      EditText usetMailTv = ViewBindings.findChildViewById(rootView, id);
      if (usetMailTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups pass; any other root type throws
      // ClassCastException here.
      return new TopUpEnterAmountBinding((LinearLayout) rootView, backButton, blagoTextView,
          donationAmountUahEditText, submitButton, titleTxtBlago, userAcceptsTermsRadioButton,
          usetMailTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
