/*
 * Gives typed access to the views of the fragment_confirm_transfer layout. The inflate overloads
 * build the view tree and hand it to bind. bind looks up each required child by id in a fixed
 * order, wraps the included toolbar in a ToolbarBinding and constructs the binding, throwing on
 * the first id it cannot find. The root has to be a LinearLayout, and that one root object is
 * exposed twice, through getRoot and through rootClickNoting.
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

public final class FragmentConfirmTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MellevoButton btnConfTransfer;

  @NonNull
  public final TextViewMuseoMiddle cardNum;

  @NonNull
  public final ImageView fingerprint;

  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final SMSView pinCode;

  @NonNull
  public final RelativeLayout rootCardSelected;

  /**
   * The same object as rootView, so anything set through it affects the whole layout.
   */
  @NonNull
  public final LinearLayout rootClickNoting;

  /**
   * Private, so instances come only from bind with every argument already checked.
   */
  private FragmentConfirmTransferBinding(@NonNull LinearLayout rootView,
      @NonNull MellevoButton btnConfTransfer, @NonNull TextViewMuseoMiddle cardNum,
      @NonNull ImageView fingerprint, @NonNull ToolbarBinding include, @NonNull SMSView pinCode,
      @NonNull RelativeLayout rootCardSelected, @NonNull LinearLayout rootClickNoting) {
    this.rootView = rootView;
    this.btnConfTransfer = btnConfTransfer;
    this.cardNum = cardNum;
    this.fingerprint = fingerprint;
    this.include = include;
    this.pinCode = pinCode;
    this.rootCardSelected = rootCardSelected;
    this.rootClickNoting = rootClickNoting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; attaching happens through addView below.
    View root = inflater.inflate(R.layout.fragment_confirm_transfer, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmTransferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first missing view ends the block with id still naming it, and the lookups after it do
    // not run.
    missingId: {
      id = R.id.btn_conf_transfer;
      // Only children of rootView are searched, and a view of the wrong class throws
      // ClassCastException on this assignment rather than reaching the break.
      MellevoButton btnConfTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnConfTransfer == null) {
        break missingId;
      }

      id = R.id.card_num;
      TextViewMuseoMiddle cardNum = ViewBindings.findChildViewById(rootView, id);
      if (cardNum == null) {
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
      // Built only after the include view is known to exist.
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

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

      // Taken from the root rather than looked up, because findChildViewById searches only below
      // rootView. No missing-id check applies; a root of another layout type throws
      // ClassCastException here.
      LinearLayout rootClickNoting = (LinearLayout) rootView;

      return new FragmentConfirmTransferBinding((LinearLayout) rootView, btnConfTransfer, cardNum,
          fingerprint, binding_include, pinCode, rootCardSelected, rootClickNoting);
    }
    // id holds the last value assigned, which is the first lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
