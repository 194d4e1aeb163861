/*
 * Binds the vh_home_optional_banner_purse layout, whose root is a CardView, to an image, a
 * replenish Button and four TextViews. inflate inflates the layout detached, attaches it only on
 * request, then calls bind. bind finds each child by id in field order and throws a
 * NullPointerException naming the first missing id. cardOptionalButton is not a child but the root
 * itself, so it and getRoot return the same CardView.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

public final class VhHomeOptionalBannerPurseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView animatedCircle;

  @NonNull
  public final Button btnReplenish;

  /**
   * Same object as rootView, taken by casting the root in bind rather than by an id lookup.
   */
  @NonNull
  public final CardView cardOptionalButton;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLiter;

  @NonNull
  public final TextView tvLitersNumber;

  @NonNull
  public final TextView tvTitle;

  private VhHomeOptionalBannerPurseBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView animatedCircle, @NonNull Button btnReplenish,
      @NonNull CardView cardOptionalButton, @NonNull TextView tvDescription,
      @NonNull TextView tvLiter, @NonNull TextView tvLitersNumber, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.animatedCircle = animatedCircle;
    this.btnReplenish = btnReplenish;
    this.cardOptionalButton = cardOptionalButton;
    this.tvDescription = tvDescription;
    this.tvLiter = tvLiter;
    this.tvLitersNumber = tvLitersNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhHomeOptionalBannerPurseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the card is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhHomeOptionalBannerPurseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and the addView below attaches the root instead. A null parent
    // with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.vh_home_optional_banner_purse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhHomeOptionalBannerPurseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Order is animated_circle, btn_replenish, then tv_description, tv_liter, tv_liters_number and
    // tv_title. A layout lacking both tv_liter and tv_title reports tv_liter.
    missingId: {
      id = R.id.animated_circle;
      AppCompatImageView animatedCircle = ViewBindings.findChildViewById(rootView, id);
      if (animatedCircle == null) {
        break missingId;
      }

      id = R.id.btn_replenish;
      Button btnReplenish = ViewBindings.findChildViewById(rootView, id);
      if (btnReplenish == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root is cast instead. A root that
      // is not a CardView throws ClassCastException here, before the four text views are looked
      // up.
      CardView cardOptionalButton = (CardView) rootView;

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_liter;
      TextView tvLiter = ViewBindings.findChildViewById(rootView, id);
      if (tvLiter == null) {
        break missingId;
      }

      id = R.id.tv_liters_number;
      TextView tvLitersNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLitersNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new VhHomeOptionalBannerPurseBinding((CardView) rootView, animatedCircle, btnReplenish,
          cardOptionalButton, tvDescription, tvLiter, tvLitersNumber, tvTitle);
    }
    // id still holds the value set just before the failed lookup. getResourceName expands it to
    // package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
