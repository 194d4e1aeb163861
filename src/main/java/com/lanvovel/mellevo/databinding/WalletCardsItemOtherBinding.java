/*
 * Binds the views of the wallet_cards_item_other layout to typed fields, so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up each required child by id in a fixed order and stops at the first one that is
 * absent. When every child is found, bind hands all of them to the private constructor. The object
 * holds only final references, which do not change after construction, and getRoot returns the top
 * FrameLayout.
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

public final class WalletCardsItemOtherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout addLevelCardLayout;

  @NonNull
  public final TextView balanceTextView;

  @NonNull
  public final TextView balanceUnitsTextView;

  @NonNull
  public final ImageView barCodeImageView;

  @NonNull
  public final ImageView bonusHistoryButton;

  @NonNull
  public final TextView cardNumberTextView;

  /**
   * Unlike the other fields, this view is not found by id: bind sets it to the root view itself,
   * so clickableView and getRoot() return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout clickableView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final FrameLayout leftPart;

  @NonNull
  public final LinearLayout leftPartLayout;

  @NonNull
  public final TextView levelCardBalanceLabelTextView;

  @NonNull
  public final TextView levelCardDescriptionTextView;

  @NonNull
  public final TextView levelCardTextView;

  @NonNull
  public final FrameLayout rightPart;

  @NonNull
  public final LinearLayout rightPartLayout;

  @NonNull
  public final ImageView mellevoLogoImageView;

  @NonNull
  public final ImageView topDecoration;

  /**
   * The constructor is private, so instances come only from bind. It stores each argument without
   * checks and relies on bind having already found every view.
   */
  private WalletCardsItemOtherBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout addLevelCardLayout, @NonNull TextView balanceTextView,
      @NonNull TextView balanceUnitsTextView, @NonNull ImageView barCodeImageView,
      @NonNull ImageView bonusHistoryButton, @NonNull TextView cardNumberTextView,
      @NonNull FrameLayout clickableView, @NonNull View divider, @NonNull ImageView infoButton,
      @NonNull FrameLayout leftPart, @NonNull LinearLayout leftPartLayout,
      @NonNull TextView levelCardBalanceLabelTextView,
      @NonNull TextView levelCardDescriptionTextView, @NonNull TextView levelCardTextView,
      @NonNull FrameLayout rightPart, @NonNull LinearLayout rightPartLayout,
      @NonNull ImageView mellevoLogoImageView, @NonNull ImageView topDecoration) {
    this.rootView = rootView;
    this.addLevelCardLayout = addLevelCardLayout;
    this.balanceTextView = balanceTextView;
    this.balanceUnitsTextView = balanceUnitsTextView;
    this.barCodeImageView = barCodeImageView;
    this.bonusHistoryButton = bonusHistoryButton;
    this.cardNumberTextView = cardNumberTextView;
    this.clickableView = clickableView;
    this.divider = divider;
    this.infoButton = infoButton;
    this.leftPart = leftPart;
    this.leftPartLayout = leftPartLayout;
    this.levelCardBalanceLabelTextView = levelCardBalanceLabelTextView;
    this.levelCardDescriptionTextView = levelCardDescriptionTextView;
    this.levelCardTextView = levelCardTextView;
    this.rightPart = rightPart;
    this.rightPartLayout = rightPartLayout;
    this.mellevoLogoImageView = mellevoLogoImageView;
    this.topDecoration = topDecoration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletCardsItemOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletCardsItemOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next step, so the params exist even when the root is not added.
    View root = inflater.inflate(R.layout.wallet_cards_item_other, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletCardsItemOtherBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when leaving the block.
    int id;
    // Each step sets id before its lookup, and a null result breaks out of the block, skipping the
    // return. The code after the block therefore reports whichever view was missing first. For
    // example, if addLevelCardLayout is found but balanceTextView is not, id equals
    // R.id.balanceTextView at the break, the message names it, and later views are never checked.
    missingId: {
      id = R.id.addLevelCardLayout;
      FrameLayout addLevelCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLevelCardLayout == null) {
        break missingId;
      }

      id = R.id.balanceTextView;
      TextView balanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (balanceTextView == null) {
        break missingId;
      }

      id = R.id.balanceUnitsTextView;
      TextView balanceUnitsTextView = ViewBindings.findChildViewById(rootView, id);
      if (balanceUnitsTextView == null) {
        break missingId;
      }

      id = R.id.barCodeImageView;
      ImageView barCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (barCodeImageView == null) {
        break missingId;
      }

      id = R.id.bonusHistoryButton;
      ImageView bonusHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (bonusHistoryButton == null) {
        break missingId;
      }

      id = R.id.cardNumberTextView;
      TextView cardNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberTextView == null) {
        break missingId;
      }

      // The root itself serves as clickableView. This cast throws ClassCastException if the
      // layout's root is not a FrameLayout, before the remaining lookups run.
      FrameLayout clickableView = (FrameLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.infoButton;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.leftPart;
      FrameLayout leftPart = ViewBindings.findChildViewById(rootView, id);
      if (leftPart == null) {
        break missingId;
      }

      id = R.id.leftPartLayout;
      LinearLayout leftPartLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftPartLayout == null) {
        break missingId;
      }

      id = R.id.levelCardBalanceLabelTextView;
      TextView levelCardBalanceLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (levelCardBalanceLabelTextView == null) {
        break missingId;
      }

      id = R.id.levelCardDescriptionTextView;
      TextView levelCardDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (levelCardDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.levelCardTextView;
      TextView levelCardTextView = ViewBindings.findChildViewById(rootView, id);
      if (levelCardTextView == null) {
        break missingId;
      }

      id = R.id.rightPart;
      FrameLayout rightPart = ViewBindings.findChildViewById(rootView, id);
      if (rightPart == null) {
        break missingId;
      }

      id = R.id.rightPartLayout;
      LinearLayout rightPartLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightPartLayout == null) {
        break missingId;
      }

      id = R.id.mellevoLogoImageView;
      ImageView mellevoLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (mellevoLogoImageView == null) {
        break missingId;
      }

      id = R.id.topDecoration;
      ImageView topDecoration = ViewBindings.findChildViewById(rootView, id);
      if (topDecoration == null) {
        break missingId;
      }

      // Reached only when all seventeen id lookups succeeded. The root is cast to FrameLayout
      // again to fill the private rootView field.
      return new WalletCardsItemOtherBinding((FrameLayout) rootView, addLevelCardLayout,
          balanceTextView, balanceUnitsTextView, barCodeImageView, bonusHistoryButton,
          cardNumberTextView, clickableView, divider, infoButton, leftPart, leftPartLayout,
          levelCardBalanceLabelTextView, levelCardDescriptionTextView, levelCardTextView, rightPart,
          rightPartLayout, mellevoLogoImageView, topDecoration);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the exception
    // message names the layout id instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose message names the absent id, not as
    // a null field later on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
