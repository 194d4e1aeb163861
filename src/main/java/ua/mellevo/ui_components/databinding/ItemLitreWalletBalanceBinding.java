/*
 * Holds typed references to the four views of the item_litre_wallet_balance layout, whose root
 * must be a LinearLayout. Both inflate overloads create the layout without attaching it, add it to
 * a parent only on request, and then pass the new root to bind. bind finds the divider, the icon
 * and the two text views in a fixed order. It builds the binding only when all four exist, and
 * otherwise throws a NullPointerException naming the first missing id.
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

public final class ItemLitreWalletBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialDivider dividerItemLitreWalletBalance;

  @NonNull
  public final ImageView ivFuelType;

  @NonNull
  public final TextView tvFuelAmount;

  @NonNull
  public final TextView tvFuelType;

  private ItemLitreWalletBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialDivider dividerItemLitreWalletBalance, @NonNull ImageView ivFuelType,
      @NonNull TextView tvFuelAmount, @NonNull TextView tvFuelType) {
    this.rootView = rootView;
    this.dividerItemLitreWalletBalance = dividerItemLitreWalletBalance;
    this.ivFuelType = ivFuelType;
    this.tvFuelAmount = tvFuelAmount;
    this.tvFuelType = tvFuelType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the XML root's layout attributes get no LayoutParams until the view is
   * later added to some container.
   */
  @NonNull
  public static ItemLitreWalletBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLitreWalletBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams suited to
    // parent, while leaving the attaching to the step below.
    View root = inflater.inflate(R.layout.item_litre_wallet_balance, parent, false);
    // attachToParent set to true needs a non-null parent; with the one-argument overload it is
    // always false, so addView is never reached there.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not parent, so the lookups cover only this item's own
    // views.
    return bind(root);
  }

  @NonNull
  public static ItemLitreWalletBalanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.divider_item_litre_wallet_balance;
      MaterialDivider dividerItemLitreWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (dividerItemLitreWalletBalance == null) {
        break missingId;
      }

      id = R.id.iv_fuel_type;
      ImageView ivFuelType = ViewBindings.findChildViewById(rootView, id);
      if (ivFuelType == null) {
        break missingId;
      }

      id = R.id.tv_fuel_amount;
      TextView tvFuelAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelAmount == null) {
        break missingId;
      }

      id = R.id.tv_fuel_type;
      TextView tvFuelType = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelType == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded; a root that is not a LinearLayout
      // then throws ClassCastException rather than the missing-id error.
      return new ItemLitreWalletBalanceBinding((LinearLayout) rootView,
          dividerItemLitreWalletBalance, ivFuelType, tvFuelAmount, tvFuelType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
