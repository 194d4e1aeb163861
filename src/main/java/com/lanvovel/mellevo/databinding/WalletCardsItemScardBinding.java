/*
 * Holds typed references to the views of the wallet_cards_item_scard layout, whose root is a
 * RoundCornersView. inflate builds the view tree, optionally adds it to a parent, and passes the
 * root to bind. bind checks the twelve required children by id in field order and builds the
 * binding only if all are present. Otherwise it throws, naming the first missing id. Fields are
 * final and set once in the private constructor.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ui.view.roundcorners.RoundCornersView;
import ic.android.ui.view.text.TextView;

public final class WalletCardsItemScardBinding implements ViewBinding {
  @NonNull
  private final RoundCornersView rootView;

  @NonNull
  public final LinearLayout actionButtonsLayout;

  @NonNull
  public final LinearLayout balanceLayout;

  @NonNull
  public final TextView balanceTextView;

  @NonNull
  public final TextView balanceUnitsTextView;

  @NonNull
  public final ImageView historyButton;

  @NonNull
  public final ImageView infoButton;

  /**
   * Typed as the platform android.widget.TextView, unlike balanceTextView and the other text
   * fields, which use the imported TextView class. Only the platform TextView API is available
   * through this field.
   */
  @NonNull
  public final android.widget.TextView lockedView;

  @NonNull
  public final ImageView priorityServiceImageButton;

  @NonNull
  public final android.widget.TextView scardInfoTextView;

  @NonNull
  public final TextView scardNumberTextView;

  @NonNull
  public final TextView showBarCodeButton;

  @NonNull
  public final TextView topUpScardButton;

  private WalletCardsItemScardBinding(@NonNull RoundCornersView rootView,
      @NonNull LinearLayout actionButtonsLayout, @NonNull LinearLayout balanceLayout,
      @NonNull TextView balanceTextView, @NonNull TextView balanceUnitsTextView,
      @NonNull ImageView historyButton, @NonNull ImageView infoButton,
      @NonNull android.widget.TextView lockedView,
      @NonNull ImageView priorityServiceImageButton,
      @NonNull android.widget.TextView scardInfoTextView,
      @NonNull TextView scardNumberTextView, @NonNull TextView showBarCodeButton,
      @NonNull TextView topUpScardButton) {
    this.rootView = rootView;
    this.actionButtonsLayout = actionButtonsLayout;
    this.balanceLayout = balanceLayout;
    this.balanceTextView = balanceTextView;
    this.balanceUnitsTextView = balanceUnitsTextView;
    this.historyButton = historyButton;
    this.infoButton = infoButton;
    this.lockedView = lockedView;
    this.priorityServiceImageButton = priorityServiceImageButton;
    this.scardInfoTextView = scardInfoTextView;
    this.scardNumberTextView = scardNumberTextView;
    this.showBarCodeButton = showBarCodeButton;
    this.topUpScardButton = topUpScardButton;
  }

  @Override
  @NonNull
  public RoundCornersView getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletCardsItemScardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletCardsItemScardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach set to false even when attachToParent is true. This way the
    // inflater returns the layout root rather than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.wallet_cards_item_scard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletCardsItemScardBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when leaving the block.
    int id;
    // The first null lookup leaves the block with id still naming that view, and no later lookups
    // are made.
    missingId: {
      id = R.id.actionButtonsLayout;
      LinearLayout actionButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonsLayout == null) {
        break missingId;
      }

      id = R.id.balanceLayout;
      LinearLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout == null) {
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

      id = R.id.historyButton;
      ImageView historyButton = ViewBindings.findChildViewById(rootView, id);
      if (historyButton == null) {
        break missingId;
      }

      id = R.id.infoButton;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.lockedView;
      // If a view with this id exists but has another class, the assignment from the generic
      // lookup fails with ClassCastException and never reaches the missing-id path.
      android.widget.TextView lockedView = ViewBindings.findChildViewById(rootView, id);
      if (lockedView == null) {
        break missingId;
      }

      id = R.id.priorityServiceImageButton;
      ImageView priorityServiceImageButton = ViewBindings.findChildViewById(rootView, id);
      if (priorityServiceImageButton == null) {
        break missingId;
      }

      id = R.id.scardInfoTextView;
      android.widget.TextView scardInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (scardInfoTextView == null) {
        break missingId;
      }

      id = R.id.scardNumberTextView;
      TextView scardNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (scardNumberTextView == null) {
        break missingId;
      }

      id = R.id.showBarCodeButton;
      TextView showBarCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (showBarCodeButton == null) {
        break missingId;
      }

      id = R.id.topUpScardButton;
      TextView topUpScardButton = ViewBindings.findChildViewById(rootView, id);
      if (topUpScardButton == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RoundCornersView. Any other root type throws
      // ClassCastException here, after all child checks have passed.
      return new WalletCardsItemScardBinding((RoundCornersView) rootView, actionButtonsLayout,
          balanceLayout, balanceTextView, balanceUnitsTextView, historyButton, infoButton,
          lockedView, priorityServiceImageButton, scardInfoTextView, scardNumberTextView,
          showBarCodeButton, topUpScardButton);
    }
    // Reached only through a break. It converts id to its resource name for the message, so a
    // missing historyButton yields a message ending in that view's qualified id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
