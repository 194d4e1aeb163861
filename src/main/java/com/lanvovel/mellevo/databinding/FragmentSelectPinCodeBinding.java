/*
 * Collects the views of the fragment_select_pin_code layout, whose root is a RelativeLayout, into
 * one object of typed, final fields. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each required child by id in order, wraps the included toolbar in a
 * ToolbarBinding and calls the private constructor. If any lookup returns null, bind stops and
 * throws a NullPointerException naming that view's id, so callers never get a binding with an
 * unset field.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.views.SMSView;
import com.lanvovel.mellevo.views.MellevoButton;
import com.lanvovel.mellevo.views.TextViewMuseoMiddle;

public final class FragmentSelectPinCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewMuseoMiddle bonus;

  @NonNull
  public final MellevoButton btnConfTransfer;

  @NonNull
  public final TextViewMuseoMiddle cardNum;

  @NonNull
  public final ImageView cardType;

  @NonNull
  public final ImageView check;

  @NonNull
  public final TextViewMuseoMiddle enterPin;

  @NonNull
  public final TextViewMuseoMiddle enterPinDec;

  @NonNull
  public final ImageView fingerprint;

  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final RelativeLayout level;

  @NonNull
  public final SMSView pinCode;

  @NonNull
  public final RelativeLayout rootCardSelected;

  /**
   * Refers to the same RelativeLayout as rootView and getRoot; bind fills it by casting the root,
   * not by a lookup.
   */
  @NonNull
  public final RelativeLayout rootClickNoting;

  @NonNull
  public final LinearLayout rootPin;

  private FragmentSelectPinCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewMuseoMiddle bonus, @NonNull MellevoButton btnConfTransfer,
      @NonNull TextViewMuseoMiddle cardNum, @NonNull ImageView cardType, @NonNull ImageView check,
      @NonNull TextViewMuseoMiddle enterPin, @NonNull TextViewMuseoMiddle enterPinDec,
      @NonNull ImageView fingerprint, @NonNull ToolbarBinding include, @NonNull RelativeLayout level,
      @NonNull SMSView pinCode, @NonNull RelativeLayout rootCardSelected,
      @NonNull RelativeLayout rootClickNoting, @NonNull LinearLayout rootPin) {
    this.rootView = rootView;
    this.bonus = bonus;
    this.btnConfTransfer = btnConfTransfer;
    this.cardNum = cardNum;
    this.cardType = cardType;
    this.check = check;
    this.enterPin = enterPin;
    this.enterPinDec = enterPinDec;
    this.fingerprint = fingerprint;
    this.include = include;
    this.level = level;
    this.pinCode = pinCode;
    this.rootCardSelected = rootCardSelected;
    this.rootClickNoting = rootClickNoting;
    this.rootPin = rootPin;
  }

  /**
   * Returns the root narrowed to RelativeLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached and without parent layout params; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below and dereferences
    // parent, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_pin_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectPinCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before every lookup so that a break leaves it on the failing view. If bonus
      // and btn_conf_transfer resolve but card_num does not, the thrown message names card_num.
      id = R.id.bonus;
      TextViewMuseoMiddle bonus = ViewBindings.findChildViewById(rootView, id);
      if (bonus == null) {
        break missingId;
      }

      id = R.id.btn_conf_transfer;
      MellevoButton btnConfTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnConfTransfer == null) {
        break missingId;
      }

      id = R.id.card_num;
      TextViewMuseoMiddle cardNum = ViewBindings.findChildViewById(rootView, id);
      if (cardNum == null) {
        break missingId;
      }

      id = R.id.card_type;
      ImageView cardType = ViewBindings.findChildViewById(rootView, id);
      if (cardType == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.enter_pin;
      TextViewMuseoMiddle enterPin = ViewBindings.findChildViewById(rootView, id);
      if (enterPin == null) {
        break missingId;
      }

      id = R.id.enter_pin_dec;
      TextViewMuseoMiddle enterPinDec = ViewBindings.findChildViewById(rootView, id);
      if (enterPinDec == null) {
        break missingId;
      }

      id = R.id.fingerprint;
      ImageView fingerprint = ViewBindings.findChildViewById(rootView, id);
      if (fingerprint == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs only after the include view is found; the nested binding is what the include field
      // exposes.
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.level;
      RelativeLayout level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.pin_code;
      SMSView pinCode = ViewBindings.findChildViewById(rootView, id);
      if (pinCode == null) {
        break missingId;
      }

      id = R.id.root_card_selected;
      RelativeLayout rootCardSelected = ViewBindings.findChildViewById(rootView, id);
      if (rootCardSelected == null) {
        break missingId;
      }

      // The root view itself fills this field, so it is cast rather than searched for among the
      // children. A root of another class throws ClassCastException here, before root_pin is
      // checked.
      RelativeLayout rootClickNoting = (RelativeLayout) rootView;

      id = R.id.root_pin;
      LinearLayout rootPin = ViewBindings.findChildViewById(rootView, id);
      if (rootPin == null) {
        break missingId;
      }

      // rootView is cast a second time for the rootView field, so it and rootClickNoting hold one
      // object.
      return new FragmentSelectPinCodeBinding((RelativeLayout) rootView, bonus, btnConfTransfer,
          cardNum, cardType, check, enterPin, enterPinDec, fingerprint, binding_include, level,
          pinCode, rootCardSelected, rootClickNoting, rootPin);
    }
    // Runs only after a break; getResourceName turns the stored numeric id into a
    // package:type/entry name for the message, such as one ending in id/pin_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
