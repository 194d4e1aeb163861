/*
 * Wraps the views of the fragment_reg_use_info layout in one object with typed, final fields, so
 * callers read them without their own lookups. Either inflate overload builds the layout and
 * passes its root to bind. bind looks up every required child by id, wraps the included toolbar in
 * a ToolbarBinding and hands them all to the private constructor. bind throws as soon as one
 * required view is absent, so an instance only exists with every field set.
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
import com.lanvovel.mellevo.ui.common.datefield.DateField;
import com.lanvovel.mellevo.views.EditTextMidle;
import com.lanvovel.mellevo.views.TextViewMuseo;
import com.lanvovel.mellevo.views.TextViewMuseoMiddle;

public final class FragmentRegUseInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final RelativeLayout done;

  @NonNull
  public final TextViewMuseoMiddle in;

  /**
   * Holds a nested binding over the included toolbar layout, built from the view with id include,
   * not that view itself.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final TextViewMuseo textNotAcc;

  @NonNull
  public final DateField userInfoBirthday;

  @NonNull
  public final TextViewMuseoMiddle userInfoBirthdayTitle;

  @NonNull
  public final EditTextMidle userInfoUserName;

  private FragmentRegUseInfoBinding(@NonNull LinearLayout rootView, @NonNull View border,
      @NonNull RelativeLayout done, @NonNull TextViewMuseoMiddle in,
      @NonNull ToolbarBinding include, @NonNull TextViewMuseo textNotAcc,
      @NonNull DateField userInfoBirthday, @NonNull TextViewMuseoMiddle userInfoBirthdayTitle,
      @NonNull EditTextMidle userInfoUserName) {
    this.rootView = rootView;
    this.border = border;
    this.done = done;
    this.in = in;
    this.include = include;
    this.textNotAcc = textNotAcc;
    this.userInfoBirthday = userInfoBirthday;
    this.userInfoBirthdayTitle = userInfoBirthdayTitle;
    this.userInfoUserName = userInfoUserName;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, the type bind casts the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegUseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container the root gets no parent layout params and stays detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegUseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it;
    // attaching is done by hand below, so attachToParent true also needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reg_use_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegUseInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      // Setting id before each lookup lets the code after the block report the right view: if
      // border is found but done is not, the break leaves id equal to R.id.done.
      id = R.id.done;
      RelativeLayout done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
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
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.text_not_acc;
      TextViewMuseo textNotAcc = ViewBindings.findChildViewById(rootView, id);
      if (textNotAcc == null) {
        break missingId;
      }

      id = R.id.user_info_birthday;
      DateField userInfoBirthday = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBirthday == null) {
        break missingId;
      }

      id = R.id.user_info_birthday_title;
      TextViewMuseoMiddle userInfoBirthdayTitle = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBirthdayTitle == null) {
        break missingId;
      }

      id = R.id.user_info_user_name;
      EditTextMidle userInfoUserName = ViewBindings.findChildViewById(rootView, id);
      if (userInfoUserName == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, and throws ClassCastException if the given
      // root is not a LinearLayout.
      return new FragmentRegUseInfoBinding((LinearLayout) rootView, border, done, in,
          binding_include, textNotAcc, userInfoBirthday, userInfoBirthdayTitle, userInfoUserName);
    }
    // getResourceName turns the numeric id into a package:type/entry name, such as one ending in
    // id/done, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
