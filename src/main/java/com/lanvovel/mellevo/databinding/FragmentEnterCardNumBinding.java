/*
 * Binds the fragment_enter_card_num layout to typed fields. inflate creates the tree and always
 * delegates to bind, which looks up six child IDs in order, wraps the included toolbar in a
 * ToolbarBinding, and reuses the root itself for rootClickNoting. Any absent child stops the
 * sequence and raises NullPointerException with that ID's resource name; otherwise the private
 * constructor stores every reference in final fields.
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
import com.lanvovel.mellevo.views.CardEditText;
import com.lanvovel.mellevo.views.TextViewMuseoMiddle;

public final class FragmentEnterCardNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardEditText card;

  @NonNull
  public final TextViewMuseoMiddle in;

  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RelativeLayout next;

  /**
   * Same instance as the root returned by getRoot; bind does not search for it.
   */
  @NonNull
  public final LinearLayout rootClickNoting;

  @NonNull
  public final TextView textPhone;

  private FragmentEnterCardNumBinding(@NonNull LinearLayout rootView, @NonNull CardEditText card,
      @NonNull TextViewMuseoMiddle in, @NonNull ToolbarBinding include, @NonNull LinearLayout ll,
      @NonNull RelativeLayout next, @NonNull LinearLayout rootClickNoting,
      @NonNull TextView textPhone) {
    this.rootView = rootView;
    this.card = card;
    this.in = in;
    this.include = include;
    this.ll = ll;
    this.next = next;
    this.rootClickNoting = rootClickNoting;
    this.textPhone = textPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterCardNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterCardNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent's layout params shape the root, and
    // attaching happens only here. So attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_enter_card_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterCardNumBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Lookups run card, in, include, ll, next, text_phone. A missing card is reported even when
    // later views are missing too.
    missingId: {
      id = R.id.card;
      CardEditText card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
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
      // Stored in place of the raw include View.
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

      // The root is used directly because findChildViewById only searches beneath it. If the root
      // has another type, the LinearLayout cast fails here, before text_phone is looked up.
      LinearLayout rootClickNoting = (LinearLayout) rootView;

      id = R.id.text_phone;
      TextView textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      return new FragmentEnterCardNumBinding((LinearLayout) rootView, card, in, binding_include, ll,
          next, rootClickNoting, textPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
