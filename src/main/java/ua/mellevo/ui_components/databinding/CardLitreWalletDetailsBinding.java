/*
 * Binds six views of the card_litre_wallet_details layout: a ConstraintLayout, an ImageView, a
 * LinearLayout and three TextViews. inflate adds the layout's views into the given parent and
 * binds that parent, so the holder's root is the caller's ViewGroup and the found views are its
 * descendants. bind checks the ids in declaration order. It either returns a full holder or throws
 * a NullPointerException carrying the resource name of the first id it could not find.
 */
package ua.mellevo.ui_components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.mellevo.ui_components.R;

public final class CardLitreWalletDetailsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout csLitreWalletDetails;

  @NonNull
  public final ImageView ivLitreWalletHistory;

  @NonNull
  public final LinearLayout llLitreWalletHistory;

  @NonNull
  public final TextView tvLitreWallet;

  @NonNull
  public final TextView tvLitreWalletDetailsLitres;

  @NonNull
  public final TextView tvLitreWalletDetailsLitresAmount;

  /**
   * Three TextView parameters sit side by side, so their order must match the assignments below
   * and the call in bind. A swap compiles without error.
   */
  private CardLitreWalletDetailsBinding(@NonNull View rootView,
      @NonNull ConstraintLayout csLitreWalletDetails, @NonNull ImageView ivLitreWalletHistory,
      @NonNull LinearLayout llLitreWalletHistory, @NonNull TextView tvLitreWallet,
      @NonNull TextView tvLitreWalletDetailsLitres,
      @NonNull TextView tvLitreWalletDetailsLitresAmount) {
    this.rootView = rootView;
    this.csLitreWalletDetails = csLitreWalletDetails;
    this.ivLitreWalletHistory = ivLitreWalletHistory;
    this.llLitreWalletHistory = llLitreWalletHistory;
    this.tvLitreWallet = tvLitreWallet;
    this.tvLitreWalletDetailsLitres = tvLitreWalletDetailsLitres;
    this.tvLitreWalletDetailsLitresAmount = tvLitreWalletDetailsLitresAmount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLitreWalletDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because NonNull is not enforced at run time, so the failure names the
    // argument before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views land inside parent before bind runs. Calling bind first on an empty parent would
    // throw for cs_litre_wallet_details, the first id checked.
    inflater.inflate(R.layout.card_litre_wallet_details, parent);
    return bind(parent);
  }

  @NonNull
  public static CardLitreWalletDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.cs_litre_wallet_details;
      ConstraintLayout csLitreWalletDetails = ViewBindings.findChildViewById(rootView, id);
      if (csLitreWalletDetails == null) {
        break missingId;
      }

      id = R.id.iv_litre_wallet_history;
      ImageView ivLitreWalletHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivLitreWalletHistory == null) {
        break missingId;
      }

      id = R.id.ll_litre_wallet_history;
      LinearLayout llLitreWalletHistory = ViewBindings.findChildViewById(rootView, id);
      if (llLitreWalletHistory == null) {
        break missingId;
      }

      // tv_litre_wallet is checked after the history views. If it and a later id were both absent,
      // only tv_litre_wallet would appear in the message.
      id = R.id.tv_litre_wallet;
      TextView tvLitreWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvLitreWallet == null) {
        break missingId;
      }

      id = R.id.tv_litre_wallet_details_litres;
      TextView tvLitreWalletDetailsLitres = ViewBindings.findChildViewById(rootView, id);
      if (tvLitreWalletDetailsLitres == null) {
        break missingId;
      }

      id = R.id.tv_litre_wallet_details_litres_amount;
      TextView tvLitreWalletDetailsLitresAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLitreWalletDetailsLitresAmount == null) {
        break missingId;
      }

      return new CardLitreWalletDetailsBinding(rootView, csLitreWalletDetails, ivLitreWalletHistory,
          llLitreWalletHistory, tvLitreWallet, tvLitreWalletDetailsLitres,
          tvLitreWalletDetailsLitresAmount);
    }
    // Only reached through a break, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
