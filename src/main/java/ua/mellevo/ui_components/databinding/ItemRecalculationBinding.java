/*
 * Holds typed references to the five views of the item_recalculation layout, whose root must be a
 * LinearLayout. Either inflate overload creates the layout without attaching it, adds it to a
 * parent only when asked, and passes the root to bind. bind finds a divider, an icon and three
 * text views in a fixed order. It returns a binding only when all five exist, and otherwise throws
 * a NullPointerException that names the first id it could not find.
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

public final class ItemRecalculationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialDivider dividerItemLitreWalletRecalculation;

  @NonNull
  public final ImageView ivFuelType;

  @NonNull
  public final TextView tvRecalculationAmount;

  @NonNull
  public final TextView tvRecalculationDate;

  @NonNull
  public final TextView tvRecalculationFuelType;

  /**
   * Private constructor: bind is the only caller, so every field is non-null by the time a binding
   * exists.
   */
  private ItemRecalculationBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialDivider dividerItemLitreWalletRecalculation, @NonNull ImageView ivFuelType,
      @NonNull TextView tvRecalculationAmount, @NonNull TextView tvRecalculationDate,
      @NonNull TextView tvRecalculationFuelType) {
    this.rootView = rootView;
    this.dividerItemLitreWalletRecalculation = dividerItemLitreWalletRecalculation;
    this.ivFuelType = ivFuelType;
    this.tvRecalculationAmount = tvRecalculationAmount;
    this.tvRecalculationDate = tvRecalculationDate;
    this.tvRecalculationFuelType = tvRecalculationFuelType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecalculationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller owns the returned root and
    // decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecalculationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams of parent's type when
    // parent is not null.
    View root = inflater.inflate(R.layout.item_recalculation, parent, false);
    // Requires a non-null parent when true; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecalculationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The first failed lookup wins. For example, with tv_recalculation_amount and
    // tv_recalculation_date both absent, only tv_recalculation_amount's id reaches the message
    // below.
    missingId: {
      id = R.id.divider_item_litre_wallet_recalculation;
      MaterialDivider dividerItemLitreWalletRecalculation = ViewBindings.findChildViewById(rootView, id);
      if (dividerItemLitreWalletRecalculation == null) {
        break missingId;
      }

      id = R.id.iv_fuel_type;
      ImageView ivFuelType = ViewBindings.findChildViewById(rootView, id);
      if (ivFuelType == null) {
        break missingId;
      }

      id = R.id.tv_recalculation_amount;
      TextView tvRecalculationAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRecalculationAmount == null) {
        break missingId;
      }

      id = R.id.tv_recalculation_date;
      TextView tvRecalculationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRecalculationDate == null) {
        break missingId;
      }

      id = R.id.tv_recalculation_fuel_type;
      TextView tvRecalculationFuelType = ViewBindings.findChildViewById(rootView, id);
      if (tvRecalculationFuelType == null) {
        break missingId;
      }

      // Casting rootView relies on the layout's root being a LinearLayout; any other root type
      // fails here with ClassCastException after every child was found.
      return new ItemRecalculationBinding((LinearLayout) rootView,
          dividerItemLitreWalletRecalculation, ivFuelType, tvRecalculationAmount, tvRecalculationDate,
          tvRecalculationFuelType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
