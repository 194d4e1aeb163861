/*
 * Holds typed references to a lottery purchase screen with a FrameLayout root. Its children are a
 * back image, chance cost and chance-got texts with their icons, the lottery image, a name, a
 * period row, a WebView description, a progress bar, a RoundCornersView, a submit text view and
 * toolbar text. bind checks eighteen children by id in a fixed order and uses no nested bindings.
 * It returns only once all of them are found; otherwise it throws naming the first missing id.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ui.view.progress.roundlinear.RoundLinearProgressBar;
import ic.android.ui.view.roundcorners.RoundCornersView;

public final class LotteryBuyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * back is an ImageView, and the text fields in this class are platform android.widget.TextView
   * instances, unlike the ic TextView used by the level card block binding.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView chanceCost;

  @NonNull
  public final TextView chanceGot;

  @NonNull
  public final ImageView chanceGotImg;

  @NonNull
  public final ImageView chanceImg;

  /**
   * frameLayout is looked up among the root's children by R.id.frameLayout, separately from the
   * FrameLayout root returned by getRoot.
   */
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Declared as a WebView, so the view under lottery_description must be a WebView or a subclass,
   * or the lookup's cast throws ClassCastException.
   */
  @NonNull
  public final WebView lotteryDescription;

  @NonNull
  public final ImageView lotteryImg;

  @NonNull
  public final TextView lotteryPeriod;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView periodImg;

  @NonNull
  public final LinearLayout periodLayout;

  /**
   * progressBar and roundCornersView use classes from the ic.android.ui.view packages, not
   * platform widgets, so the layout must use those classes under these ids.
   */
  @NonNull
  public final RoundLinearProgressBar progressBar;

  @NonNull
  public final RoundCornersView roundCornersView;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView toolbarTv;

  private LotteryBuyBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull TextView chanceCost, @NonNull TextView chanceGot, @NonNull ImageView chanceGotImg,
      @NonNull ImageView chanceImg, @NonNull FrameLayout frameLayout,
      @NonNull WebView lotteryDescription, @NonNull ImageView lotteryImg,
      @NonNull TextView lotteryPeriod, @NonNull TextView nameTv, @NonNull ImageView periodImg,
      @NonNull LinearLayout periodLayout, @NonNull RoundLinearProgressBar progressBar,
      @NonNull RoundCornersView roundCornersView, @NonNull TextView submitButton,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView toolbarTv) {
    this.rootView = rootView;
    this.back = back;
    this.chanceCost = chanceCost;
    this.chanceGot = chanceGot;
    this.chanceGotImg = chanceGotImg;
    this.chanceImg = chanceImg;
    this.frameLayout = frameLayout;
    this.lotteryDescription = lotteryDescription;
    this.lotteryImg = lotteryImg;
    this.lotteryPeriod = lotteryPeriod;
    this.nameTv = nameTv;
    this.periodImg = periodImg;
    this.periodLayout = periodLayout;
    this.progressBar = progressBar;
    this.roundCornersView = roundCornersView;
    this.submitButton = submitButton;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.toolbarTv = toolbarTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LotteryBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LotteryBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the FrameLayout root itself, with parent only supplying layout
    // params. attachToParent true requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.lottery_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LotteryBuyBinding bind(@NonNull View rootView) {
    int id;
    // Each of the eighteen steps sets id and then searches, so a break reports the exact view that
    // failed. For example, a layout missing only period_layout passes the first eleven lookups,
    // breaks with id equal to R.id.period_layout and throws with that resource name. progressBar
    // and the views after it are never searched.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.chance_cost;
      TextView chanceCost = ViewBindings.findChildViewById(rootView, id);
      if (chanceCost == null) {
        break missingId;
      }

      id = R.id.chance_got;
      TextView chanceGot = ViewBindings.findChildViewById(rootView, id);
      if (chanceGot == null) {
        break missingId;
      }

      id = R.id.chance_got_img;
      ImageView chanceGotImg = ViewBindings.findChildViewById(rootView, id);
      if (chanceGotImg == null) {
        break missingId;
      }

      id = R.id.chance_img;
      ImageView chanceImg = ViewBindings.findChildViewById(rootView, id);
      if (chanceImg == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.lottery_description;
      WebView lotteryDescription = ViewBindings.findChildViewById(rootView, id);
      if (lotteryDescription == null) {
        break missingId;
      }

      id = R.id.lottery_img;
      ImageView lotteryImg = ViewBindings.findChildViewById(rootView, id);
      if (lotteryImg == null) {
        break missingId;
      }

      id = R.id.lottery_period;
      TextView lotteryPeriod = ViewBindings.findChildViewById(rootView, id);
      if (lotteryPeriod == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.period_img;
      ImageView periodImg = ViewBindings.findChildViewById(rootView, id);
      if (periodImg == null) {
        break missingId;
      }

      id = R.id.period_layout;
      LinearLayout periodLayout = ViewBindings.findChildViewById(rootView, id);
      if (periodLayout == null) {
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

      id = R.id.submitButton;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.toolbar_tv;
      TextView toolbarTv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTv == null) {
        break missingId;
      }

      // The argument order here must match the private constructor's parameter order. Several
      // arguments share the TextView or ImageView type, so a swap would still compile and bind the
      // wrong views to fields.
      return new LotteryBuyBinding((FrameLayout) rootView, back, chanceCost, chanceGot, chanceGotImg,
          chanceImg, frameLayout, lotteryDescription, lotteryImg, lotteryPeriod, nameTv, periodImg,
          periodLayout, progressBar, roundCornersView, submitButton, textView6, textView7, toolbarTv);
    }
    // The error is a NullPointerException carrying the full resource name, so the message shows
    // which id the layout lacks rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
