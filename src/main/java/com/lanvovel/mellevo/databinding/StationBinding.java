/*
 * Binds the station layout, whose root is a LinearLayout, to its direct views and to four included
 * sub-layouts: directions, gas, rating and service. Each include is wrapped in its own binding.
 * inflate creates the tree and passes the root to bind, which walks ten ids in a fixed order. For
 * an include, bind first confirms the view exists, then hands it to the sub-layout's bind, so
 * nested fields are filled before this object is built. Any missing view, here or inside an
 * include, ends in a NullPointerException rather than a partly filled binding.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.views.MellevoButton;

import ic.android.ui.view.text.TextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StationBinding implements ViewBinding {
  @NotNull
  private final LinearLayout rootView;

  @NotNull
  public final ImageView backButton;

  @NotNull
  public final MellevoButton btnFeedback;

  @NotNull
  public final LinearLayout cardLocationGasStation;

  /**
   * Nested bindings expose the included layouts' children, such as service.gridViewServices, so
   * callers reach those views through these fields.
   */
  @NotNull
  public final DirectionsLayoutBinding directions;

  @NotNull
  public final GasLayoutBinding gas;

  @NotNull
  public final LinearLayout linearLayout2;

  @NotNull
  public final RatingStationLayoutBinding rating;

  @NotNull
  public final ScrollView scrollView;

  @NotNull
  public final ServiceLayoutBinding service;

  /**
   * This is the TextView from the ic.android.ui.view.text package, not android.widget.TextView.
   * The view with id titleTextView must be that class or a subclass, or the assignment in bind
   * fails with a ClassCastException.
   */
  @NotNull
  public final TextView titleTextView;

  private StationBinding(@NotNull LinearLayout rootView, @NotNull ImageView backButton,
      @NotNull MellevoButton btnFeedback, @NotNull LinearLayout cardLocationGasStation,
      @NotNull DirectionsLayoutBinding directions, @NotNull GasLayoutBinding gas,
      @NotNull LinearLayout linearLayout2, @NotNull RatingStationLayoutBinding rating,
      @NotNull ScrollView scrollView, @NotNull ServiceLayoutBinding service,
      @NotNull TextView titleTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnFeedback = btnFeedback;
    this.cardLocationGasStation = cardLocationGasStation;
    this.directions = directions;
    this.gas = gas;
    this.linearLayout2 = linearLayout2;
    this.rating = rating;
    this.scrollView = scrollView;
    this.service = service;
    this.titleTextView = titleTextView;
  }

  @Override
  @NotNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static StationBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static StationBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout parameters. When attachToParent is true the view is
    // added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static StationBinding bind(@NotNull View rootView) {
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_feedback;
      MellevoButton btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.card_location_gas_station;
      LinearLayout cardLocationGasStation = ViewBindings.findChildViewById(rootView, id);
      if (cardLocationGasStation == null) {
        break missingId;
      }

      id = R.id.directions;
      // This is fetched as a plain View and its type is not checked here.
      // DirectionsLayoutBinding.bind then resolves the include's own children and throws on its
      // own if one is missing.
      View directions = ViewBindings.findChildViewById(rootView, id);
      if (directions == null) {
        break missingId;
      }
      DirectionsLayoutBinding binding_directions = DirectionsLayoutBinding.bind(directions);

      id = R.id.gas;
      View gas = ViewBindings.findChildViewById(rootView, id);
      if (gas == null) {
        break missingId;
      }
      GasLayoutBinding binding_gas = GasLayoutBinding.bind(gas);

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.rating;
      View rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }
      RatingStationLayoutBinding binding_rating = RatingStationLayoutBinding.bind(rating);

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.service;
      View service = ViewBindings.findChildViewById(rootView, id);
      if (service == null) {
        break missingId;
      }
      // ServiceLayoutBinding.bind requires this included view to be a RelativeLayout that contains
      // gridViewServices and textViewMuseoMiddle.
      ServiceLayoutBinding binding_service = ServiceLayoutBinding.bind(service);

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new StationBinding((LinearLayout) rootView, backButton, btnFeedback,
          cardLocationGasStation, binding_directions, binding_gas, linearLayout2, binding_rating,
          scrollView, binding_service, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
