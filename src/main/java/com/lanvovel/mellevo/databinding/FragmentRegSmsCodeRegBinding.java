/*
 * Wraps the fragment_reg_sms_code_reg layout in typed references for ten required views. These
 * include an SMSView, two PhoneEditText-related views, a send_again text and a nested toolbar
 * binding. inflate builds the tree and passes its root to bind. bind resolves each id in a fixed
 * order and feeds the results to the private constructor. The first id not found stops bind with a
 * NullPointerException that names it.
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

public final class FragmentRegSmsCodeRegBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnSmsNext;

  @NonNull
  public final TextViewMuseoMiddle in;

  /**
   * Built by ToolbarBinding.bind from the view under the include id, giving typed access to the
   * included layout.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final LinearLayout ll;

  /**
   * Declared as a TextViewMuseoBold, so the view behind ll_conditions must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextViewMuseoBold llConditions;

  @NonNull
  public final PhoneEditText phoneText;

  @NonNull
  public final TextViewMuseoMiddle phoneTextTitle;

  @NonNull
  public final TextViewMuseoBold sendAgain;

  @NonNull
  public final SMSView smsCode;

  @NonNull
  public final TextViewMuseo textNotAcc;

  private FragmentRegSmsCodeRegBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnSmsNext, @NonNull TextViewMuseoMiddle in,
      @NonNull ToolbarBinding include, @NonNull LinearLayout ll,
      @NonNull TextViewMuseoBold llConditions, @NonNull PhoneEditText phoneText,
      @NonNull TextViewMuseoMiddle phoneTextTitle, @NonNull TextViewMuseoBold sendAgain,
      @NonNull SMSView smsCode, @NonNull TextViewMuseo textNotAcc) {
    this.rootView = rootView;
    this.btnSmsNext = btnSmsNext;
    this.in = in;
    this.include = include;
    this.ll = ll;
    this.llConditions = llConditions;
    this.phoneText = phoneText;
    this.phoneTextTitle = phoneTextTitle;
    this.sendAgain = sendAgain;
    this.smsCode = smsCode;
    this.textNotAcc = textNotAcc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegSmsCodeRegBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegSmsCodeRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own top view for bind. A non-null parent is used
    // only for layout params, and a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.fragment_reg_sms_code_reg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegSmsCodeRegBinding bind(@NonNull View rootView) {
    // id is assigned before every search, so a labelled break leaves it naming the view that was
    // not found. The searches start from rootView's children, and each hit is cast to its field
    // type on assignment.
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
      // This sits between the include and ll lookups, so a failure raised by the toolbar binding
      // comes before the later views are checked.
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_conditions;
      TextViewMuseoBold llConditions = ViewBindings.findChildViewById(rootView, id);
      if (llConditions == null) {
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

      // The root is cast rather than searched for, so a root of another type throws
      // ClassCastException here after all ten lookups succeed.
      return new FragmentRegSmsCodeRegBinding((LinearLayout) rootView, btnSmsNext, in, binding_include,
          ll, llConditions, phoneText, phoneTextTitle, sendAgain, smsCode, textNotAcc);
    }
    // Only the first missing view is named. For example, with both phone_text and sms_code absent,
    // the message ends with id/phone_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
