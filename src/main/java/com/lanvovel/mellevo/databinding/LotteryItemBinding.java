/*
 * Holds typed references to a lottery list item: a LinearLayout root with chance count and price
 * texts, a ConstraintLayout price button, a day-left text, a name text, the lottery image, a
 * progress bar and a RoundCornersView. bind finds eight children by id and throws naming the first
 * absent one. The lotteryItem field is not looked up but set to the root, so lotteryItem and
 * getRoot return the same object.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ui.view.progress.roundlinear.RoundLinearProgressBar;
import ic.android.ui.view.roundcorners.RoundCornersView;

public final class LotteryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chanceCount;

  @NonNull
  public final TextView chancePrice;

  /**
   * chancePriceBtn is typed ConstraintLayout, so the view with this id must be a ConstraintLayout
   * or a subclass, or the lookup's cast throws.
   */
  @NonNull
  public final ConstraintLayout chancePriceBtn;

  @NonNull
  public final TextView lotteryDayLeft;

  @NonNull
  public final ImageView lotteryImg;

  /**
   * lotteryItem and rootView hold the same LinearLayout, so any change made through either field
   * affects the whole item.
   */
  @NonNull
  public final LinearLayout lotteryItem;

  @NonNull
  public final TextView lotteryItemNameTextView;

  @NonNull
  public final RoundLinearProgressBar progressBar;

  @NonNull
  public final RoundCornersView roundCornersView;

  private LotteryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView chanceCount,
      @NonNull TextView chancePrice, @NonNull ConstraintLayout chancePriceBtn,
      @NonNull TextView lotteryDayLeft, @NonNull ImageView lotteryImg,
      @NonNull LinearLayout lotteryItem, @NonNull TextView lotteryItemNameTextView,
      @NonNull RoundLinearProgressBar progressBar, @NonNull RoundCornersView roundCornersView) {
    this.rootView = rootView;
    this.chanceCount = chanceCount;
    this.chancePrice = chancePrice;
    this.chancePriceBtn = chancePriceBtn;
    this.lotteryDayLeft = lotteryDayLeft;
    this.lotteryImg = lotteryImg;
    this.lotteryItem = lotteryItem;
    this.lotteryItemNameTextView = lotteryItemNameTextView;
    this.progressBar = progressBar;
    this.roundCornersView = roundCornersView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LotteryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LotteryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the item root rather than parent, with parent
    // only supplying layout params. Attaching is done by hand, so attachToParent true with a null
    // parent throws on addView.
    View root = inflater.inflate(R.layout.lottery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LotteryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chance_count;
      TextView chanceCount = ViewBindings.findChildViewById(rootView, id);
      if (chanceCount == null) {
        break missingId;
      }

      id = R.id.chance_price;
      TextView chancePrice = ViewBindings.findChildViewById(rootView, id);
      if (chancePrice == null) {
        break missingId;
      }

      id = R.id.chance_price_btn;
      ConstraintLayout chancePriceBtn = ViewBindings.findChildViewById(rootView, id);
      if (chancePriceBtn == null) {
        break missingId;
      }

      id = R.id.lottery_day_left;
      TextView lotteryDayLeft = ViewBindings.findChildViewById(rootView, id);
      if (lotteryDayLeft == null) {
        break missingId;
      }

      id = R.id.lottery_img;
      ImageView lotteryImg = ViewBindings.findChildViewById(rootView, id);
      if (lotteryImg == null) {
        break missingId;
      }

      // The lotteryItem view is the root itself.
      LinearLayout lotteryItem = (LinearLayout) rootView;

      // The root cast above does not touch id, and this assignment runs before the search, so a
      // missing name text is reported under its own id rather than under lottery_img. If the root
      // were not a LinearLayout, the cast above would throw ClassCastException before this lookup
      // runs.
      id = R.id.lotteryItemNameTextView;
      TextView lotteryItemNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (lotteryItemNameTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RoundLinearProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.roundCornersView;
      RoundCornersView roundCornersView = ViewBindings.findChildViewById(rootView, id);
      if (roundCornersView == null) {
        break missingId;
      }

      // rootView is cast again here, so the same object reaches the constructor twice, once as the
      // root and once as lotteryItem.
      return new LotteryItemBinding((LinearLayout) rootView, chanceCount, chancePrice,
          chancePriceBtn, lotteryDayLeft, lotteryImg, lotteryItem, lotteryItemNameTextView,
          progressBar, roundCornersView);
    }
    // Only the first missing id is named. For example, a layout lacking both lottery_day_left and
    // progressBar reports lottery_day_left, because the lookups stop at the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
