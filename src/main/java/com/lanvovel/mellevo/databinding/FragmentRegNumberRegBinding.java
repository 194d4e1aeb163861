/*
 * Wraps the fragment_reg_number_reg layout in typed references. It has seven required views,
 * including a PhoneEditText, a next container and a nested toolbar binding. inflate turns the
 * layout resource into a view tree, and bind checks each id in a fixed order before calling the
 * private constructor. A missing view ends bind with a NullPointerException naming the first
 * absent id. Nothing is cached; each call to inflate or bind yields a new binding over its own
 * tree.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.views.PhoneEditText;
import com.lanvovel.mellevo.views.TextViewMuseo;
import com.lanvovel.mellevo.views.TextViewMuseoMiddle;

public final class FragmentRegNumberRegBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewMuseoMiddle in;

  /**
   * Holds a ToolbarBinding made from the view under the include id, giving typed access to that
   * included layout.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RelativeLayout next;

  @NonNull
  public final PhoneEditText phone;

  @NonNull
  public final TextViewMuseo textNotAcc;

  @NonNull
  public final TextView textPhone;

  private FragmentRegNumberRegBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewMuseoMiddle in, @NonNull ToolbarBinding include, @NonNull LinearLayout ll,
      @NonNull RelativeLayout next, @NonNull PhoneEditText phone, @NonNull TextViewMuseo textNotAcc,
      @NonNull TextView textPhone) {
    this.rootView = rootView;
    this.in = in;
    this.include = include;
    this.ll = ll;
    this.next = next;
    this.phone = phone;
    this.textNotAcc = textNotAcc;
    this.textPhone = textPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegNumberRegBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree. No parent is passed, so the root's layout params come from no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegNumberRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here, because attachToRoot is false. The tree
    // is attached by hand afterwards, which keeps root pointing at the layout's own top view for
    // bind.
    View root = inflater.inflate(R.layout.fragment_reg_number_reg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegNumberRegBinding bind(@NonNull View rootView) {
    // The lookups run in field order, and id is reassigned before each one. When one returns null,
    // the labelled break skips straight to the error with that id. Each found view is cast to its
    // declared type when assigned, so a wrong class throws ClassCastException instead.
    int id;
    // A missing view leaves the block with its id set for the error below.
    missingId: {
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

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.next;
      RelativeLayout next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.phone;
      PhoneEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.text_not_acc;
      TextViewMuseo textNotAcc = ViewBindings.findChildViewById(rootView, id);
      if (textNotAcc == null) {
        break missingId;
      }

      id = R.id.text_phone;
      TextView textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a LinearLayout throws
      // here after all seven lookups pass.
      return new FragmentRegNumberRegBinding((LinearLayout) rootView, in, binding_include, ll, next,
          phone, textNotAcc, textPhone);
    }
    // Only the first failure is reported. For example, if next and phone are both absent, the
    // message names next, since it is checked before phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
