/*
 * Binds the select_payment_method_item layout. Its FrameLayout root is exposed twice, through
 * getRoot and as backPaymentCard, next to seven descendants found by id. The inflate overloads
 * inflate the layout and delegate to bind, which returns the binding or throws a
 * NullPointerException naming the first id missing.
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

public final class SelectPaymentMethodItemBinding implements ViewBinding {
  /**
   * The same object as backPaymentCard, since bind passes the root for both.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Never looked up, so it cannot cause the missing-view exception; it is simply the root.
   */
  @NonNull
  public final FrameLayout backPaymentCard;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final ImageView gp;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView noteTextView;

  /**
   * The field is purseIconView, but the resource id it is found by is purse_iconView.
   */
  @NonNull
  public final ImageView purseIconView;

  @NonNull
  public final ImageView selectedIndicator;

  /**
   * Private; bind is the only path that builds an instance, and it does so only once every lookup
   * has returned non-null.
   */
  private SelectPaymentMethodItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout backPaymentCard, @NonNull LinearLayout card, @NonNull ImageView gp,
      @NonNull ImageView iconView, @NonNull TextView nameTextView, @NonNull TextView noteTextView,
      @NonNull ImageView purseIconView, @NonNull ImageView selectedIndicator) {
    this.rootView = rootView;
    this.backPaymentCard = backPaymentCard;
    this.card = card;
    this.gp = gp;
    this.iconView = iconView;
    this.nameTextView = nameTextView;
    this.noteTextView = noteTextView;
    this.purseIconView = purseIconView;
    this.selectedIndicator = selectedIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item root is neither attached nor given container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView does, so attachToParent set to true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.select_payment_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPaymentMethodItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id holds its resource id.
    int id;
    missingId: {
      // Assigned before id is ever set. This compiles because no break can occur until the first
      // lookup below gives id a value.
      FrameLayout backPaymentCard = (FrameLayout) rootView;

      id = R.id.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.gp;
      ImageView gp = ViewBindings.findChildViewById(rootView, id);
      if (gp == null) {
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

      id = R.id.noteTextView;
      TextView noteTextView = ViewBindings.findChildViewById(rootView, id);
      if (noteTextView == null) {
        break missingId;
      }

      // The lookup uses the underscored id, so renaming either the field or the id will not keep
      // them in step.
      id = R.id.purse_iconView;
      ImageView purseIconView = ViewBindings.findChildViewById(rootView, id);
      if (purseIconView == null) {
        break missingId;
      }

      id = R.id.selectedIndicator;
      ImageView selectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectedIndicator == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView and once earlier for backPaymentCard; both casts
      // require a FrameLayout, or they throw ClassCastException.
      return new SelectPaymentMethodItemBinding((FrameLayout) rootView, backPaymentCard, card, gp,
          iconView, nameTextView, noteTextView, purseIconView, selectedIndicator);
    }
    // Reports only the first of the seven ids that failed, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
