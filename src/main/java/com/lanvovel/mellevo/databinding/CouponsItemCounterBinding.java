/*
 * Binds coupons_item_counter: a FrameLayout root holding a LinearLayout, four text views, an icon
 * and a progress indicator typed only as View. inflate builds the layout and calls bind. bind
 * checks the seven children in declaration order, then hands them with the root to the private
 * constructor. Any absent child aborts binding with an exception naming it, so a returned binding
 * never holds a null public field.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ui.view.text.TextView;

public final class CouponsItemCounterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout clickableView;

  @NonNull
  public final TextView countTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView expirationDateTextView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameTextView;

  /**
   * Typed as plain View, so only View methods are available without a cast, and a view of any
   * class in the layout satisfies this lookup.
   */
  @NonNull
  public final View progressIndicator;

  private CouponsItemCounterBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout clickableView, @NonNull TextView countTextView,
      @NonNull TextView descriptionTextView, @NonNull TextView expirationDateTextView,
      @NonNull ImageView iconView, @NonNull TextView nameTextView,
      @NonNull View progressIndicator) {
    this.rootView = rootView;
    this.clickableView = clickableView;
    this.countTextView = countTextView;
    this.descriptionTextView = descriptionTextView;
    this.expirationDateTextView = expirationDateTextView;
    this.iconView = iconView;
    this.nameTextView = nameTextView;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponsItemCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponsItemCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so this call returns the layout's root FrameLayout. With true it
    // would return parent instead, and bind would search under the wrong view. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.coupons_item_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponsItemCounterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is overwritten before every lookup, so after a break it still names the view that was not
    // found.
    missingId: {
      id = R.id.clickableView;
      LinearLayout clickableView = ViewBindings.findChildViewById(rootView, id);
      if (clickableView == null) {
        break missingId;
      }

      id = R.id.countTextView;
      TextView countTextView = ViewBindings.findChildViewById(rootView, id);
      if (countTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.expirationDateTextView;
      TextView expirationDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (expirationDateTextView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // This is the last lookup: if every earlier child exists but this one does not, the
      // exception names progressIndicator.
      id = R.id.progressIndicator;
      View progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      return new CouponsItemCounterBinding((FrameLayout) rootView, clickableView, countTextView,
          descriptionTextView, expirationDateTextView, iconView, nameTextView, progressIndicator);
    }
    // getResourceName gives the package-qualified entry name, ending in id/progressIndicator for
    // the example above, which identifies the view more readily than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
