/*
 * Wraps the fragment_reg_number layout in typed references: a PhoneEditText, a nested toolbar
 * binding, several text views and the layouts around them. inflate builds the tree from the
 * resource and bind resolves ten required ids in a fixed order, then hands the results to the
 * private constructor. The constructor is private, so callers must obtain an instance through
 * inflate or bind. The object holds no state beyond the references found in that one tree.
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
import com.lanvovel.mellevo.views.TextViewMuseoBold;
import com.lanvovel.mellevo.views.TextViewMuseoMiddle;

public final class FragmentRegNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewMuseoMiddle in;

  /**
   * A nested binding rather than a view; bind creates it from the view under the include id before
   * the remaining lookups run.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llHotNumber;

  @NonNull
  public final RelativeLayout login;

  @NonNull
  public final PhoneEditText phone;

  @NonNull
  public final TextViewMuseoBold registration;

  @NonNull
  public final TextViewMuseo textNotAcc;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final TextViewMuseoBold tvHotLineNumber;

  private FragmentRegNumberBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewMuseoMiddle in, @NonNull ToolbarBinding include, @NonNull LinearLayout ll,
      @NonNull LinearLayout llHotNumber, @NonNull RelativeLayout login, @NonNull PhoneEditText phone,
      @NonNull TextViewMuseoBold registration, @NonNull TextViewMuseo textNotAcc,
      @NonNull TextView textPhone, @NonNull TextViewMuseoBold tvHotLineNumber) {
    this.rootView = rootView;
    this.in = in;
    this.include = include;
    this.ll = ll;
    this.llHotNumber = llHotNumber;
    this.login = login;
    this.phone = phone;
    this.registration = registration;
    this.textNotAcc = textNotAcc;
    this.textPhone = textPhone;
    this.tvHotLineNumber = tvHotLineNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root therefore gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the view passed to bind is the layout's own root. With
    // true, inflate would return the parent instead. Passing attachToParent true with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_reg_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Before each search, id is set to the view about to be looked up, so a break carries the
   * failing id out of the block. Searches start from rootView's children, and each result is cast
   * to its field type as it is assigned. A view with the right id but the wrong class therefore
   * throws ClassCastException, not the missing-view error.
   */
  @NonNull
  public static FragmentRegNumberBinding bind(@NonNull View rootView) {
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
      // This runs in the middle of the lookup order, so an error raised by the toolbar binding
      // appears before ll and the later views are checked.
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

      id = R.id.login;
      RelativeLayout login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.phone;
      PhoneEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.registration;
      TextViewMuseoBold registration = ViewBindings.findChildViewById(rootView, id);
      if (registration == null) {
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

      id = R.id.tvHotLineNumber;
      TextViewMuseoBold tvHotLineNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvHotLineNumber == null) {
        break missingId;
      }

      // Every lookup succeeded, but the root itself is cast to LinearLayout here, so a root of
      // another type still fails at this point.
      return new FragmentRegNumberBinding((LinearLayout) rootView, in, binding_include, ll,
          llHotNumber, login, phone, registration, textNotAcc, textPhone, tvHotLineNumber);
    }
    // getResourceName gives the package:type/name form of the id. For example, a missing hot-line
    // row yields a name ending in id/ll_hot_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
