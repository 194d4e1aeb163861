/*
 * Binds the coupons_item_chance layout: a FrameLayout root holding a LinearLayout, four text views
 * and an icon. inflate creates the layout and delegates to bind. bind resolves the six children by
 * ID one after another and passes them, with the root, to the private constructor. A layout
 * missing any of them yields no binding, because bind throws, so every public field of a returned
 * instance is non-null.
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

public final class CouponsItemChanceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout clickableView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView expirationDateTextView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView valueTextView;

  private CouponsItemChanceBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout clickableView, @NonNull TextView descriptionTextView,
      @NonNull TextView expirationDateTextView, @NonNull ImageView iconView,
      @NonNull TextView nameTextView, @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.clickableView = clickableView;
    this.descriptionTextView = descriptionTextView;
    this.expirationDateTextView = expirationDateTextView;
    this.iconView = iconView;
    this.nameTextView = nameTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponsItemChanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes take effect only once the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponsItemChanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, which bind needs.
    // Attaching through addView afterwards gives the same parent-child link as attaching during
    // inflation. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.coupons_item_chance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponsItemChanceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Lookups run in this order and the first failure wins. For example, a layout lacking both
      // descriptionTextView and iconView is reported as missing descriptionTextView.
      id = R.id.clickableView;
      LinearLayout clickableView = ViewBindings.findChildViewById(rootView, id);
      if (clickableView == null) {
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

      id = R.id.valueTextView;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here even when all six children exist.
      return new CouponsItemChanceBinding((FrameLayout) rootView, clickableView, descriptionTextView,
          expirationDateTextView, iconView, nameTextView, valueTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
