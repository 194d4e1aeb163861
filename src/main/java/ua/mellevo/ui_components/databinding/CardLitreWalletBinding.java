/*
 * Collects fourteen views of the card_litre_wallet layout: one ConstraintLayout, one CardView, two
 * ImageViews, two LinearLayouts, two LitreWalletCardButton instances and six TextViews. inflate
 * places the layout's views into the given parent and binds against that parent, so the holder's
 * root is the caller's ViewGroup. bind looks up each id in a fixed order below that root. It
 * builds the holder only when all fourteen are present; otherwise it throws, naming the first one
 * missing. The fields are final, so a holder keeps referring to the views it was built with.
 */
package ua.mellevo.ui_components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.mellevo.ui_components.R;
import ua.mellevo.ui_components.litrewalletdetails.LitreWalletCardButton;

public final class CardLitreWalletBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was given to bind. It is not necessarily
   * the clLitreWallet ConstraintLayout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clLitreWallet;

  @NonNull
  public final CardView cvLitreWalletTimer;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final ImageView ivLitreWalletTransactions;

  @NonNull
  public final LinearLayout llFuelTypes;

  @NonNull
  public final LinearLayout llLitreWalletTransactions;

  /**
   * The view at lwcd_top_up must be a LitreWalletCardButton or a subclass. Otherwise the
   * assignment in bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LitreWalletCardButton lwcdTopUp;

  @NonNull
  public final LitreWalletCardButton lwcdTransfer;

  @NonNull
  public final TextView tvAdditionalFuelTypesAmount;

  @NonNull
  public final TextView tvLitreWalletAvailable;

  @NonNull
  public final TextView tvLitreWalletLabel;

  @NonNull
  public final TextView tvLitreWalletLitres;

  @NonNull
  public final TextView tvLitreWalletLitresAmount;

  @NonNull
  public final TextView tvLitreWalletTimer;

  /**
   * Arguments are positional and six of them are TextViews. Swapping two still compiles but wires
   * the wrong view to a field, so keep this order in step with the field list and with the call in
   * bind.
   */
  private CardLitreWalletBinding(@NonNull View rootView, @NonNull ConstraintLayout clLitreWallet,
      @NonNull CardView cvLitreWalletTimer, @NonNull ImageView infoButton,
      @NonNull ImageView ivLitreWalletTransactions, @NonNull LinearLayout llFuelTypes,
      @NonNull LinearLayout llLitreWalletTransactions, @NonNull LitreWalletCardButton lwcdTopUp,
      @NonNull LitreWalletCardButton lwcdTransfer, @NonNull TextView tvAdditionalFuelTypesAmount,
      @NonNull TextView tvLitreWalletAvailable, @NonNull TextView tvLitreWalletLabel,
      @NonNull TextView tvLitreWalletLitres, @NonNull TextView tvLitreWalletLitresAmount,
      @NonNull TextView tvLitreWalletTimer) {
    this.rootView = rootView;
    this.clLitreWallet = clLitreWallet;
    this.cvLitreWalletTimer = cvLitreWalletTimer;
    this.infoButton = infoButton;
    this.ivLitreWalletTransactions = ivLitreWalletTransactions;
    this.llFuelTypes = llFuelTypes;
    this.llLitreWalletTransactions = llLitreWalletTransactions;
    this.lwcdTopUp = lwcdTopUp;
    this.lwcdTransfer = lwcdTransfer;
    this.tvAdditionalFuelTypesAmount = tvAdditionalFuelTypesAmount;
    this.tvLitreWalletAvailable = tvLitreWalletAvailable;
    this.tvLitreWalletLabel = tvLitreWalletLabel;
    this.tvLitreWalletLitres = tvLitreWalletLitres;
    this.tvLitreWalletLitresAmount = tvLitreWalletLitresAmount;
    this.tvLitreWalletTimer = tvLitreWalletTimer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLitreWalletBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused here because the NonNull annotation alone does not stop it at run
    // time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.card_litre_wallet, parent);
    // Binding parent rather than the inflater's result works because, when a root is given, the
    // inflater returns that same root after attaching the views.
    return bind(parent);
  }

  @NonNull
  public static CardLitreWalletBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run in field order and stop at the first gap. If both lwcd_top_up and lwcd_transfer
    // are absent, the message names only lwcd_top_up.
    missingId: {
      id = R.id.cl_litre_wallet;
      ConstraintLayout clLitreWallet = ViewBindings.findChildViewById(rootView, id);
      if (clLitreWallet == null) {
        break missingId;
      }

      id = R.id.cv_litre_wallet_timer;
      CardView cvLitreWalletTimer = ViewBindings.findChildViewById(rootView, id);
      if (cvLitreWalletTimer == null) {
        break missingId;
      }

      id = R.id.infoButton;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.iv_litre_wallet_transactions;
      ImageView ivLitreWalletTransactions = ViewBindings.findChildViewById(rootView, id);
      if (ivLitreWalletTransactions == null) {
        break missingId;
      }

      id = R.id.ll_fuel_types;
      LinearLayout llFuelTypes = ViewBindings.findChildViewById(rootView, id);
      if (llFuelTypes == null) {
        break missingId;
      }

      id = R.id.ll_litre_wallet_transactions;
      LinearLayout llLitreWalletTransactions = ViewBindings.findChildViewById(rootView, id);
      if (llLitreWalletTransactions == null) {
        break missingId;
      }

      id = R.id.lwcd_top_up;
      LitreWalletCardButton lwcdTopUp = ViewBindings.findChildViewById(rootView, id);
      if (lwcdTopUp == null) {
        break missingId;
      }

      id = R.id.lwcd_transfer;
      // Same type requirement as lwcd_top_up: a view of another class at lwcd_transfer fails with
      // ClassCastException here.
      LitreWalletCardButton lwcdTransfer = ViewBindings.findChildViewById(rootView, id);
      if (lwcdTransfer == null) {
        break missingId;
      }

      id = R.id.tv_additional_fuel_types_amount;
      TextView tvAdditionalFuelTypesAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalFuelTypesAmount == null) {
        break missingId;
      }

      id = R.id.tv_litre_wallet_available;
      TextView tvLitreWalletAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvLitreWalletAvailable == null) {
        break missingId;
      }

      id = R.id.tv_litre_wallet_label;
      TextView tvLitreWalletLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLitreWalletLabel == null) {
        break missingId;
      }

      id = R.id.tv_litre_wallet_litres;
      TextView tvLitreWalletLitres = ViewBindings.findChildViewById(rootView, id);
      if (tvLitreWalletLitres == null) {
        break missingId;
      }

      id = R.id.tv_litre_wallet_litres_amount;
      TextView tvLitreWalletLitresAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLitreWalletLitresAmount == null) {
        break missingId;
      }

      id = R.id.tv_litre_wallet_timer;
      TextView tvLitreWalletTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvLitreWalletTimer == null) {
        break missingId;
      }

      // Every lookup above succeeded when this line is reached, so all fourteen arguments are
      // non-null, matching the NonNull fields.
      return new CardLitreWalletBinding(rootView, clLitreWallet, cvLitreWalletTimer, infoButton,
          ivLitreWalletTransactions, llFuelTypes, llLitreWalletTransactions, lwcdTopUp, lwcdTransfer,
          tvAdditionalFuelTypesAmount, tvLitreWalletAvailable, tvLitreWalletLabel,
          tvLitreWalletLitres, tvLitreWalletLitresAmount, tvLitreWalletTimer);
    }
    // getResourceName turns the int id back into its package:type/name form for the message. It
    // throws Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
