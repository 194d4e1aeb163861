/*
 * Holds typed references to the six views of the item_litre_wallet_transaction layout, whose root
 * must be a LinearLayout. The inflate overloads build the layout unattached, optionally add it to
 * a parent, and hand the new root to bind. bind looks up the divider, the fuel icon and four text
 * views in a fixed order. The constructor runs only when all six are present; otherwise the first
 * absent id is reported through a NullPointerException. The getRoot override narrows the return
 * type to LinearLayout, so callers get the concrete layout without casting.
 */
package ua.mellevo.ui_components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

import ua.mellevo.ui_components.R;

public final class ItemLitreWalletTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialDivider dividerItemLitreWalletTransaction;

  @NonNull
  public final ImageView ivFuelType;

  @NonNull
  public final TextView tvAddedFuelAmount;

  @NonNull
  public final TextView tvAddedFuelPrice;

  @NonNull
  public final TextView tvFuelType;

  @NonNull
  public final TextView tvTransactionInfoTime;

  /**
   * Private, so every instance comes from bind with all six views already checked as non-null.
   */
  private ItemLitreWalletTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialDivider dividerItemLitreWalletTransaction, @NonNull ImageView ivFuelType,
      @NonNull TextView tvAddedFuelAmount, @NonNull TextView tvAddedFuelPrice,
      @NonNull TextView tvFuelType, @NonNull TextView tvTransactionInfoTime) {
    this.rootView = rootView;
    this.dividerItemLitreWalletTransaction = dividerItemLitreWalletTransaction;
    this.ivFuelType = ivFuelType;
    this.tvAddedFuelAmount = tvAddedFuelAmount;
    this.tvAddedFuelPrice = tvAddedFuelPrice;
    this.tvFuelType = tvFuelType;
    this.tvTransactionInfoTime = tvTransactionInfoTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout attributes are not turned into LayoutParams; they are
   * set when the caller adds the view somewhere.
   */
  @NonNull
  public static ItemLitreWalletTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLitreWalletTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, even when attachToParent is true, so the inflater
    // still uses parent to create LayoutParams, and adding happens only in the explicit step
    // below.
    View root = inflater.inflate(R.layout.item_litre_wallet_transaction, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException, so
    // callers pass true only together with a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLitreWalletTransactionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The check order sets which id is reported. If tv_added_fuel_price and tv_fuel_type are both
    // absent, id still holds tv_added_fuel_price's id when the block is left.
    missingId: {
      id = R.id.divider_item_litre_wallet_transaction;
      MaterialDivider dividerItemLitreWalletTransaction = ViewBindings.findChildViewById(rootView, id);
      if (dividerItemLitreWalletTransaction == null) {
        break missingId;
      }

      // Uses the same iv_fuel_type id that other item layouts use; the lookup only searches under
      // this rootView, so those other layouts do not affect it.
      id = R.id.iv_fuel_type;
      ImageView ivFuelType = ViewBindings.findChildViewById(rootView, id);
      if (ivFuelType == null) {
        break missingId;
      }

      id = R.id.tv_added_fuel_amount;
      TextView tvAddedFuelAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAddedFuelAmount == null) {
        break missingId;
      }

      id = R.id.tv_added_fuel_price;
      TextView tvAddedFuelPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddedFuelPrice == null) {
        break missingId;
      }

      id = R.id.tv_fuel_type;
      TextView tvFuelType = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelType == null) {
        break missingId;
      }

      id = R.id.tv_transaction_info_time;
      TextView tvTransactionInfoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionInfoTime == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all six lookups, so a missing child is reported before
      // any wrong root type.
      return new ItemLitreWalletTransactionBinding((LinearLayout) rootView,
          dividerItemLitreWalletTransaction, ivFuelType, tvAddedFuelAmount, tvAddedFuelPrice,
          tvFuelType, tvTransactionInfoTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
