/*
 * Wraps the view tree of the station_layout resource, whose root is a LinearLayout, and exposes
 * eighteen of its descendant views as typed final fields so callers never look them up by id
 * themselves. Both inflate overloads end in bind, which finds each child by id in a fixed order
 * and either builds the binding or throws when one is absent. The constructor is private, so bind
 * is the only place an instance comes from, and every field it fills has already passed a null
 * check.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ui.view.text.TextView;

/**
 * Implements ViewBinding so that generic code can reach the layout root through getRoot without
 * knowing which layout it holds.
 */
public final class StationLayoutBinding implements ViewBinding {
  /**
   * The inflated or bound top-level view itself; it is kept private and exposed only through
   * getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout directionsButton;

  @NonNull
  public final TextView distanceToStationTextView;

  @NonNull
  public final GridLayout fuelTypesListView;

  /**
   * Bound from the id is_fuel_on_station; the field name is the camel-case form of that snake-case
   * id, unlike the other fields here, whose ids already match their names.
   */
  @NonNull
  public final TextView isFuelOnStation;

  @NonNull
  public final LinearLayout kitchenScheduleBlock;

  @NonNull
  public final TextView kitchenScheduleTextView;

  @NonNull
  public final TextView rateButton;

  /**
   * First of five separate star images, ratingStar1 through ratingStar5, each looked up by its own
   * id with no array or loop, so changing the number of stars means editing the fields, the
   * constructor and bind together.
   */
  @NonNull
  public final ImageView ratingStar1;

  @NonNull
  public final ImageView ratingStar2;

  @NonNull
  public final ImageView ratingStar3;

  @NonNull
  public final ImageView ratingStar4;

  @NonNull
  public final ImageView ratingStar5;

  @NonNull
  public final GridLayout servicesListView;

  @NonNull
  public final TextView stationAddressTextView;

  @NonNull
  public final TextView stationCityTextView;

  @NonNull
  public final TextView stationRatingTextView;

  @NonNull
  public final TextView stationScheduleMessageTextView;

  @NonNull
  public final TextView stationScheduleTextView;

  /**
   * Does no checks of its own and relies on bind having rejected every null lookup before the
   * call.
   */
  private StationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout directionsButton, @NonNull TextView distanceToStationTextView,
      @NonNull GridLayout fuelTypesListView, @NonNull TextView isFuelOnStation,
      @NonNull LinearLayout kitchenScheduleBlock, @NonNull TextView kitchenScheduleTextView,
      @NonNull TextView rateButton, @NonNull ImageView ratingStar1, @NonNull ImageView ratingStar2,
      @NonNull ImageView ratingStar3, @NonNull ImageView ratingStar4, @NonNull ImageView ratingStar5,
      @NonNull GridLayout servicesListView, @NonNull TextView stationAddressTextView,
      @NonNull TextView stationCityTextView, @NonNull TextView stationRatingTextView,
      @NonNull TextView stationScheduleMessageTextView, @NonNull TextView stationScheduleTextView) {
    this.rootView = rootView;
    this.directionsButton = directionsButton;
    this.distanceToStationTextView = distanceToStationTextView;
    this.fuelTypesListView = fuelTypesListView;
    this.isFuelOnStation = isFuelOnStation;
    this.kitchenScheduleBlock = kitchenScheduleBlock;
    this.kitchenScheduleTextView = kitchenScheduleTextView;
    this.rateButton = rateButton;
    this.ratingStar1 = ratingStar1;
    this.ratingStar2 = ratingStar2;
    this.ratingStar3 = ratingStar3;
    this.ratingStar4 = ratingStar4;
    this.ratingStar5 = ratingStar5;
    this.servicesListView = servicesListView;
    this.stationAddressTextView = stationAddressTextView;
    this.stationCityTextView = stationCityTextView;
    this.stationRatingTextView = stationRatingTextView;
    this.stationScheduleMessageTextView = stationScheduleMessageTextView;
    this.stationScheduleTextView = stationScheduleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters suited to the parent
    // while putting off attachment; the view is added by hand below only when asked, so
    // attachToParent true requires a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.station_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StationLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; because it is set before each lookup, after a break
    // it names the view that was not found.
    int id;
    // Labelled block used as a single exit for failures: any null lookup breaks out to the throw
    // after the block, and only a run in which every lookup succeeds reaches the return inside it.
    missingId: {
      id = R.id.directionsButton;
      // findChildViewById searches below rootView, and its result is cast to the declared type on
      // assignment, so a view with the right id but the wrong class throws ClassCastException
      // rather than breaking out.
      LinearLayout directionsButton = ViewBindings.findChildViewById(rootView, id);
      if (directionsButton == null) {
        break missingId;
      }

      id = R.id.distanceToStationTextView;
      TextView distanceToStationTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceToStationTextView == null) {
        break missingId;
      }

      id = R.id.fuelTypesListView;
      GridLayout fuelTypesListView = ViewBindings.findChildViewById(rootView, id);
      if (fuelTypesListView == null) {
        break missingId;
      }

      id = R.id.is_fuel_on_station;
      TextView isFuelOnStation = ViewBindings.findChildViewById(rootView, id);
      if (isFuelOnStation == null) {
        break missingId;
      }

      id = R.id.kitchenScheduleBlock;
      LinearLayout kitchenScheduleBlock = ViewBindings.findChildViewById(rootView, id);
      if (kitchenScheduleBlock == null) {
        break missingId;
      }

      id = R.id.kitchenScheduleTextView;
      TextView kitchenScheduleTextView = ViewBindings.findChildViewById(rootView, id);
      if (kitchenScheduleTextView == null) {
        break missingId;
      }

      id = R.id.rateButton;
      TextView rateButton = ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      id = R.id.ratingStar1;
      ImageView ratingStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ratingStar1 == null) {
        break missingId;
      }

      id = R.id.ratingStar2;
      ImageView ratingStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ratingStar2 == null) {
        break missingId;
      }

      id = R.id.ratingStar3;
      ImageView ratingStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ratingStar3 == null) {
        break missingId;
      }

      id = R.id.ratingStar4;
      ImageView ratingStar4 = ViewBindings.findChildViewById(rootView, id);
      if (ratingStar4 == null) {
        break missingId;
      }

      id = R.id.ratingStar5;
      ImageView ratingStar5 = ViewBindings.findChildViewById(rootView, id);
      if (ratingStar5 == null) {
        break missingId;
      }

      id = R.id.servicesListView;
      GridLayout servicesListView = ViewBindings.findChildViewById(rootView, id);
      if (servicesListView == null) {
        break missingId;
      }

      id = R.id.stationAddressTextView;
      TextView stationAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (stationAddressTextView == null) {
        break missingId;
      }

      id = R.id.stationCityTextView;
      TextView stationCityTextView = ViewBindings.findChildViewById(rootView, id);
      if (stationCityTextView == null) {
        break missingId;
      }

      id = R.id.stationRatingTextView;
      TextView stationRatingTextView = ViewBindings.findChildViewById(rootView, id);
      if (stationRatingTextView == null) {
        break missingId;
      }

      id = R.id.stationScheduleMessageTextView;
      TextView stationScheduleMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (stationScheduleMessageTextView == null) {
        break missingId;
      }

      id = R.id.stationScheduleTextView;
      TextView stationScheduleTextView = ViewBindings.findChildViewById(rootView, id);
      if (stationScheduleTextView == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast of rootView throws
      // ClassCastException if the bound tree's root is not a LinearLayout.
      return new StationLayoutBinding((LinearLayout) rootView, directionsButton,
          distanceToStationTextView, fuelTypesListView, isFuelOnStation, kitchenScheduleBlock,
          kitchenScheduleTextView, rateButton, ratingStar1, ratingStar2, ratingStar3, ratingStar4,
          ratingStar5, servicesListView, stationAddressTextView, stationCityTextView,
          stationRatingTextView, stationScheduleMessageTextView, stationScheduleTextView);
    }
    // Turns the numeric id into its resource name, so the message reads like Missing required view
    // with ID: package:id/rateButton; checks run in field order, so when several views are absent
    // only the first one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
