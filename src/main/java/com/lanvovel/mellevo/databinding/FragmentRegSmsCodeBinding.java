/*
 * Wraps the fragment_reg_sms_code layout in twelve required typed references. These include an
 * SMSView, the PhoneEditText fields, a send_again text, a hot-line number row and a nested toolbar
 * binding. inflate builds the tree from the layout resource and hands its root to bind. bind
 * resolves the ids in declaration order and passes the results to the private constructor. The
 * instance keeps only these references, and getRoot exposes the root LinearLayout.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.views.PhoneEditText;
import com.lanvovel.mellevo.views.SMSView;
import com.lanvovel.mellevo.views.TextViewMuseo;
import com.lanvovel.mellevo.views.TextViewMuseoBold;
import com.lanvovel.mellevo.views.TextViewMuseoMiddle;

public final class FragmentRegSmsCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnSmsNext;

  @NonNull
  public final TextViewMuseoMiddle in;

  /**
   * A nested ToolbarBinding rather than a view. It is created from the view found under the
   * include id during bind.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llHotNumber;

  @NonNull
  public final PhoneEditText phoneText;

  @NonNull
  public final TextViewMuseoMiddle phoneTextTitle;

  @NonNull
  public final TextViewMuseoBold registration;

  @NonNull
  public final TextViewMuseoBold sendAgain;

  /**
   * A custom SMSView found by the sms_code id. Its own behaviour lives in that class, and the
   * binding only holds the reference.
   */
  @NonNull
  public final SMSView smsCode;

  @NonNull
  public final TextViewMuseo textNotAcc;

  @NonNull
  public final TextViewMuseoBold tvHotLineNumber;

  private FragmentRegSmsCodeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnSmsNext, @NonNull TextViewMuseoMiddle in,
      @NonNull ToolbarBinding include, @NonNull LinearLayout ll, @NonNull LinearLayout llHotNumber,
      @NonNull PhoneEditText phoneText, @NonNull TextViewMuseoMiddle phoneTextTitle,
      @NonNull TextViewMuseoBold registration, @NonNull TextViewMuseoBold sendAgain,
      @NonNull SMSView smsCode, @NonNull TextViewMuseo textNotAcc,
      @NonNull TextViewMuseoBold tvHotLineNumber) {
    this.rootView = rootView;
    this.btnSmsNext = btnSmsNext;
    this.in = in;
    this.include = include;
    this.ll = ll;
    this.llHotNumber = llHotNumber;
    this.phoneText = phoneText;
    this.phoneTextTitle = phoneTextTitle;
    this.registration = registration;
    this.sendAgain = sendAgain;
    this.smsCode = smsCode;
    this.textNotAcc = textNotAcc;
    this.tvHotLineNumber = tvHotLineNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach. The root then has no container layout params and must be
    // added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout's root rather than the
    // parent. Attaching is done afterwards, and that step throws if attachToParent is true but
    // parent is null.
    View root = inflater.inflate(R.layout.fragment_reg_sms_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Before each lookup, id is set to the view about to be searched. A null result breaks out of
   * the block with id still naming that view. Each found view is cast to its field type on
   * assignment, so a view with the right id but another class throws ClassCastException, not the
   * missing-view error.
   */
  @NonNull
  public static FragmentRegSmsCodeBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves the block with its id set for the error below.
    missingId: {
      id = R.id.btn_sms_next;
      RelativeLayout btnSmsNext = ViewBindings.findChildViewById(rootView, id);
      if (btnSmsNext == null) {
        break missingId;
      }

      id = R.id.in;
      TextViewMuseoMiddle in = ViewBindings.findChildViewById(rootView, id);
      if (in == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs before ll and the later lookups, so a failure inside the toolbar binding shows up
      // ahead of any check further down.
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_hot_number;
      LinearLayout llHotNumber = ViewBindings.findChildViewById(rootView, id);
      if (llHotNumber == null) {
        break missingId;
      }

      id = R.id.phone_text;
      PhoneEditText phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.phone_text_title;
      TextViewMuseoMiddle phoneTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextTitle == null) {
        break missingId;
      }

      id = R.id.registration;
      TextViewMuseoBold registration = ViewBindings.findChildViewById(rootView, id);
      if (registration == null) {
        break missingId;
      }

      id = R.id.send_again;
      TextViewMuseoBold sendAgain = ViewBindings.findChildViewById(rootView, id);
      if (sendAgain == null) {
        break missingId;
      }

      id = R.id.sms_code;
      SMSView smsCode = ViewBindings.findChildViewById(rootView, id);
      if (smsCode == null) {
        break missingId;
      }

      id = R.id.text_not_acc;
      TextViewMuseo textNotAcc = ViewBindings.findChildViewById(rootView, id);
      if (textNotAcc == null) {
        break missingId;
      }

      id = R.id.tvHotLineNumber;
      TextViewMuseoBold tvHotLineNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvHotLineNumber == null) {
        break missingId;
      }

      // The root is only cast, never looked up, so a non-LinearLayout root fails here even when
      // all twelve ids resolve.
      return new FragmentRegSmsCodeBinding((LinearLayout) rootView, btnSmsNext, in, binding_include,
          ll, llHotNumber, phoneText, phoneTextTitle, registration, sendAgain, smsCode, textNotAcc,
          tvHotLineNumber);
    }
    // getResourceName turns the first failing id into its package:type/name string. For example,
    // if send_again and sms_code are both absent, the message ends with id/send_again.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
