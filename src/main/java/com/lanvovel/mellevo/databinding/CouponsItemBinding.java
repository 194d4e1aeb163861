/*
 * Wraps the coupons_item layout, whose root is a FrameLayout, and keeps direct references to five
 * of its child views so callers need no repeated lookups. Either inflate overload creates the
 * layout and hands the root to bind. bind finds each child by ID in a fixed order and builds the
 * instance, and it can also be called on a view inflated elsewhere. Every field is final and set
 * once in the private constructor, so an instance always reflects the view tree it was bound from.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ui.view.text.TextView;

public final class CouponsItemBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView newIndicator;

  private CouponsItemBinding(@NonNull FrameLayout rootView, @NonNull TextView amountTextView,
      @NonNull TextView dateTextView, @NonNull TextView descriptionTextView,
      @NonNull ImageView iconView, @NonNull TextView newIndicator) {
    this.rootView = rootView;
    this.amountTextView = amountTextView;
    this.dateTextView = dateTextView;
    this.descriptionTextView = descriptionTextView;
    this.iconView = iconView;
    this.newIndicator = newIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the parent's layout params
    // and still return the layout's own root. The root is attached by hand below, so bind receives
    // that root and not the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.coupons_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponsItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.amountTextView;
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.newIndicator;
      TextView newIndicator = ViewBindings.findChildViewById(rootView, id);
      if (newIndicator == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new CouponsItemBinding((FrameLayout) rootView, amountTextView, dateTextView,
          descriptionTextView, iconView, newIndicator);
    }
    // Worked example: if amountTextView is found but dateTextView is not, id holds
    // R.id.dateTextView at this point, and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
