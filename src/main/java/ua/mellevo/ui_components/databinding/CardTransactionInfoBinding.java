/*
 * Holds typed references to the views of the card_transaction_info layout, so callers can fill in
 * a transaction card without looking views up by id each time. inflate adds the layout's views
 * straight into a required parent and then hands that same parent to bind, so the parent itself
 * becomes the binding's root. bind looks up seventeen views under the root in a fixed order and
 * calls the private constructor only once every one is found. The first id that cannot be found
 * ends the lookup with a NullPointerException naming that id. Every field is final and set once,
 * so a binding stays tied to the view tree it was built from.
 */
package ua.mellevo.ui_components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

import ua.mellevo.ui_components.R;

public final class CardTransactionInfoBinding implements ViewBinding {
  /**
   * Not one of the looked-up views: it is whatever view was passed to bind (the parent, when built
   * through inflate), and getRoot returns it unchanged.
   */
  @NonNull
  private final View rootView;

  /**
   * Found under the root, so it is a separate view from rootView even though both relate to the
   * same card.
   */
  @NonNull
  public final ConstraintLayout clCardTransactionInfo;

  @NonNull
  public final MaterialDivider dividerTransactionCardFirst;

  @NonNull
  public final MaterialDivider dividerTransactionCardSecond;

  @NonNull
  public final TextView tvTransactionInfoDiscount;

  @NonNull
  public final TextView tvTransactionInfoDiscountAmount;

  @NonNull
  public final TextView tvTransactionInfoFuelTitle;

  @NonNull
  public final TextView tvTransactionInfoFuelType;

  @NonNull
  public final TextView tvTransactionInfoLitresAmount;

  @NonNull
  public final TextView tvTransactionInfoLitresTitle;

  @NonNull
  public final TextView tvTransactionInfoNumber;

  @NonNull
  public final TextView tvTransactionInfoPriceAmount;

  @NonNull
  public final TextView tvTransactionInfoPriceTitle;

  @NonNull
  public final TextView tvTransactionInfoSum;

  @NonNull
  public final TextView tvTransactionInfoSumAmount;

  @NonNull
  public final TextView tvTransactionInfoTicket;

  @NonNull
  public final TextView tvTransactionInfoTime;

  /**
   * Typed as plain View, so any view class carrying this id passes the lookup in bind.
   */
  @NonNull
  public final View vCardTransactionInfoBackground;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private CardTransactionInfoBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clCardTransactionInfo,
      @NonNull MaterialDivider dividerTransactionCardFirst,
      @NonNull MaterialDivider dividerTransactionCardSecond,
      @NonNull TextView tvTransactionInfoDiscount, @NonNull TextView tvTransactionInfoDiscountAmount,
      @NonNull TextView tvTransactionInfoFuelTitle, @NonNull TextView tvTransactionInfoFuelType,
      @NonNull TextView tvTransactionInfoLitresAmount,
      @NonNull TextView tvTransactionInfoLitresTitle, @NonNull TextView tvTransactionInfoNumber,
      @NonNull TextView tvTransactionInfoPriceAmount,
      @NonNull TextView tvTransactionInfoPriceTitle, @NonNull TextView tvTransactionInfoSum,
      @NonNull TextView tvTransactionInfoSumAmount, @NonNull TextView tvTransactionInfoTicket,
      @NonNull TextView tvTransactionInfoTime,
      @NonNull View vCardTransactionInfoBackground) {
    this.rootView = rootView;
    this.clCardTransactionInfo = clCardTransactionInfo;
    this.dividerTransactionCardFirst = dividerTransactionCardFirst;
    this.dividerTransactionCardSecond = dividerTransactionCardSecond;
    this.tvTransactionInfoDiscount = tvTransactionInfoDiscount;
    this.tvTransactionInfoDiscountAmount = tvTransactionInfoDiscountAmount;
    this.tvTransactionInfoFuelTitle = tvTransactionInfoFuelTitle;
    this.tvTransactionInfoFuelType = tvTransactionInfoFuelType;
    this.tvTransactionInfoLitresAmount = tvTransactionInfoLitresAmount;
    this.tvTransactionInfoLitresTitle = tvTransactionInfoLitresTitle;
    this.tvTransactionInfoNumber = tvTransactionInfoNumber;
    this.tvTransactionInfoPriceAmount = tvTransactionInfoPriceAmount;
    this.tvTransactionInfoPriceTitle = tvTransactionInfoPriceTitle;
    this.tvTransactionInfoSum = tvTransactionInfoSum;
    this.tvTransactionInfoSumAmount = tvTransactionInfoSumAmount;
    this.tvTransactionInfoTicket = tvTransactionInfoTicket;
    this.tvTransactionInfoTime = tvTransactionInfoTime;
    this.vCardTransactionInfoBackground = vCardTransactionInfoBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Has no overload without a parent, because the views are inflated directly into the parent
   * rather than into a standalone root.
   */
  @NonNull
  public static CardTransactionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime, so this explicit test fails fast with the
    // message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument LayoutInflater.inflate attaches the inflated views to
    // parent. The returned view is ignored because bind searches parent anyway.
    inflater.inflate(R.layout.card_transaction_info, parent);
    // Binding to parent means the lookups run over all of parent's children, not only the views
    // added on the line above.
    return bind(parent);
  }

  @NonNull
  public static CardTransactionInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order of the checks decides which id gets reported. For example, if both
    // divider_transaction_card_second and tv_transaction_info_time are absent, id still holds the
    // divider's id when the block is left, so only that id is named.
    missingId: {
      // id is set before each lookup so that, on any break, it holds exactly the id that was just
      // checked.
      id = R.id.cl_card_transaction_info;
      // findChildViewById returns null when nothing under rootView has this id. A view that exists
      // but is not a ConstraintLayout fails the implicit generic cast on assignment with a
      // ClassCastException instead.
      ConstraintLayout clCardTransactionInfo = ViewBindings.findChildViewById(rootView, id);
      if (clCardTransactionInfo == null) {
        break missingId;
      }

      id = R.id.divider_transaction_card_first;
      MaterialDivider dividerTransactionCardFirst = ViewBindings.findChildViewById(rootView, id);
      if (dividerTransactionCardFirst == null) {
        break missingId;
      }

      id = R.id.divider_transaction_card_second;
      MaterialDivider dividerTransactionCardSecond = ViewBindings.findChildViewById(rootView, id);
      if (dividerTransactionCardSecond == null) {
        break missingId;
      }

      id = R.id.tv_transaction_info_discount;
      TextView tvTransactionInfoDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionInfoDiscount == null) {
        break missingId;
      }

      id = R.id.tv_transaction_info_discount_amount;
      TextView tvTransactionInfoDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionInfoDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tv_transaction_info_fuel_title;
      TextView tvTransactionInfoFuelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionInfoFuelTitle == null) {
        break missingId;
      }

      id = R.id.tv_transaction_info_fuel_type;
      TextView tvTransactionInfoFuelType = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionInfoFuelType == null) {
        break missingId;
      }

      id = R.id.tv_transaction_info_litres_amount;
      TextView tvTransactionInfoLitresAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionInfoLitresAmount == null) {
        break missingId;
      }

      id = R.id.tv_transaction_info_litres_title;
      TextView tvTransactionInfoLitresTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionInfoLitresTitle == null) {
        break missingId;
      }

      id = R.id.tv_transaction_info_number;
      TextView tvTransactionInfoNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionInfoNumber == null) {
        break missingId;
      }

      id = R.id.tv_transaction_info_price_amount;
      TextView tvTransactionInfoPriceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionInfoPriceAmount == null) {
        break missingId;
      }

      id = R.id.tv_transaction_info_price_title;
      TextView tvTransactionInfoPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionInfoPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_transaction_info_sum;
      TextView tvTransactionInfoSum = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionInfoSum == null) {
        break missingId;
      }

      id = R.id.tv_transaction_info_sum_amount;
      TextView tvTransactionInfoSumAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionInfoSumAmount == null) {
        break missingId;
      }

      id = R.id.tv_transaction_info_ticket;
      TextView tvTransactionInfoTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionInfoTicket == null) {
        break missingId;
      }

      id = R.id.tv_transaction_info_time;
      TextView tvTransactionInfoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionInfoTime == null) {
        break missingId;
      }

      id = R.id.v_card_transaction_info_background;
      View vCardTransactionInfoBackground = ViewBindings.findChildViewById(rootView, id);
      if (vCardTransactionInfoBackground == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null, which matches the @NonNull
      // contract of every field.
      return new CardTransactionInfoBinding(rootView, clCardTransactionInfo,
          dividerTransactionCardFirst, dividerTransactionCardSecond, tvTransactionInfoDiscount,
          tvTransactionInfoDiscountAmount, tvTransactionInfoFuelTitle, tvTransactionInfoFuelType,
          tvTransactionInfoLitresAmount, tvTransactionInfoLitresTitle, tvTransactionInfoNumber,
          tvTransactionInfoPriceAmount, tvTransactionInfoPriceTitle, tvTransactionInfoSum,
          tvTransactionInfoSumAmount, tvTransactionInfoTicket, tvTransactionInfoTime,
          vCardTransactionInfoBackground);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form, so the
    // message names the layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
