/*
 * Binds the station_feedback layout: a LinearLayout root with a back image, a done button, a reset
 * text view, an EditText for the review, layout and gradient views, and an included rating layout
 * wrapped in RatingLayoutBinding. inflate inflates the tree unattached, optionally adds it to the
 * parent, then calls bind. bind resolves the eight ids in a fixed order and throws naming the
 * first missing one. Each field points into the single tree whose root getRoot returns.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.views.MellevoButton;

import ic.android.ui.view.edittext.EditText;
import ic.android.ui.view.text.TextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StationFeedbackBinding implements ViewBinding {
  @NotNull
  private final LinearLayout rootView;

  @NotNull
  public final ImageView backButton;

  @NotNull
  public final LinearLayout cardLocationGasStation;

  @NotNull
  public final MellevoButton feetbackDone;

  /**
   * This is held as a plain View, so any view class in the layout satisfies it; only its presence
   * is checked.
   */
  @NotNull
  public final View gradientBottom;

  @NotNull
  public final LinearLayout linearLayout2;

  /**
   * This uses RatingLayoutBinding, not the RatingStationLayoutBinding that StationBinding uses for
   * its rating include. The two layouts' included rating views are therefore resolved by different
   * bindings.
   */
  @NotNull
  public final RatingLayoutBinding rating;

  @NotNull
  public final TextView resetButton;

  @NotNull
  public final EditText review;

  private StationFeedbackBinding(@NotNull LinearLayout rootView, @NotNull ImageView backButton,
      @NotNull LinearLayout cardLocationGasStation, @NotNull MellevoButton feetbackDone,
      @NotNull View gradientBottom, @NotNull LinearLayout linearLayout2,
      @NotNull RatingLayoutBinding rating, @NotNull TextView resetButton,
      @NotNull EditText review) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cardLocationGasStation = cardLocationGasStation;
    this.feetbackDone = feetbackDone;
    this.gradientBottom = gradientBottom;
    this.linearLayout2 = linearLayout2;
    this.rating = rating;
    this.resetButton = resetButton;
    this.review = review;
  }

  @Override
  @NotNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static StationFeedbackBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static StationFeedbackBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root rather than
    // parent. addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.station_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static StationFeedbackBinding bind(@NotNull View rootView) {
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.card_location_gas_station;
      LinearLayout cardLocationGasStation = ViewBindings.findChildViewById(rootView, id);
      if (cardLocationGasStation == null) {
        break missingId;
      }

      id = R.id.feetback_done;
      MellevoButton feetbackDone = ViewBindings.findChildViewById(rootView, id);
      if (feetbackDone == null) {
        break missingId;
      }

      id = R.id.gradient_bottom;
      View gradientBottom = ViewBindings.findChildViewById(rootView, id);
      if (gradientBottom == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.rating;
      // The include is found as a View and handed to RatingLayoutBinding.bind, which throws its
      // own exception if one of its children is missing. The id in this method's message is
      // therefore never the id of a rating child.
      View rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }
      RatingLayoutBinding binding_rating = RatingLayoutBinding.bind(rating);

      id = R.id.resetButton;
      TextView resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.review;
      EditText review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }

      return new StationFeedbackBinding((LinearLayout) rootView, backButton, cardLocationGasStation,
          feetbackDone, gradientBottom, linearLayout2, binding_rating, resetButton, review);
    }
    // id still holds the value set before the failed lookup. For example, after a break at review
    // it is R.id.review, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
