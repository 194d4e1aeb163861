/*
 * Binds the select_station_on_map layout: a FrameLayout root with eight required descendants.
 * These are a MapView, back and my-location image buttons, a selected-station block with city,
 * address and distance texts, and a submit text. The inflate overloads inflate the layout and pass
 * the root to bind, which finds each child by id in a fixed order. bind either builds the binding
 * or throws a NullPointerException naming the first id it cannot find.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ms.maps.MapView;
import ic.android.ui.view.text.TextView;

public final class SelectStationOnMapBinding implements ViewBinding {
  /**
   * The view given to bind, cast to FrameLayout; getRoot returns this same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * The distance, address, city and submit fields all use the ic.android TextView, so the views at
   * those ids must be that class.
   */
  @NonNull
  public final TextView distanceToSelectedStationTextView;

  /**
   * Declared as the ic.android.ms.maps MapView, so the view at this id must be that class, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageView myLocationButton;

  @NonNull
  public final TextView selectedStationAddressTextView;

  /**
   * The selected-station fields are separate required views; bind needs the block and each of its
   * texts to be found, whatever their nesting.
   */
  @NonNull
  public final LinearLayout selectedStationBlock;

  @NonNull
  public final TextView selectedStationCityTextView;

  /**
   * Declared as a TextView rather than a button class.
   */
  @NonNull
  public final TextView submitButton;

  /**
   * Private, so a binding exists only after bind has found all eight views.
   */
  private SelectStationOnMapBinding(@NonNull FrameLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView distanceToSelectedStationTextView, @NonNull MapView mapView,
      @NonNull ImageView myLocationButton, @NonNull TextView selectedStationAddressTextView,
      @NonNull LinearLayout selectedStationBlock, @NonNull TextView selectedStationCityTextView,
      @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.distanceToSelectedStationTextView = distanceToSelectedStationTextView;
    this.mapView = mapView;
    this.myLocationButton = myLocationButton;
    this.selectedStationAddressTextView = selectedStationAddressTextView;
    this.selectedStationBlock = selectedStationBlock;
    this.selectedStationCityTextView = selectedStationCityTextView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectStationOnMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectStationOnMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView does, so attachToParent set to true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.select_station_on_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectStationOnMapBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id holds its resource id.
    int id;
    // The fixed order decides what is reported. If mapView and submitButton are both missing, the
    // block breaks at R.id.mapView, and submitButton is never checked.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.distanceToSelectedStationTextView;
      TextView distanceToSelectedStationTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceToSelectedStationTextView == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.myLocationButton;
      ImageView myLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (myLocationButton == null) {
        break missingId;
      }

      id = R.id.selectedStationAddressTextView;
      TextView selectedStationAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedStationAddressTextView == null) {
        break missingId;
      }

      id = R.id.selectedStationBlock;
      LinearLayout selectedStationBlock = ViewBindings.findChildViewById(rootView, id);
      if (selectedStationBlock == null) {
        break missingId;
      }

      id = R.id.selectedStationCityTextView;
      TextView selectedStationCityTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedStationCityTextView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new SelectStationOnMapBinding((FrameLayout) rootView, backButton,
          distanceToSelectedStationTextView, mapView, myLocationButton,
          selectedStationAddressTextView, selectedStationBlock, selectedStationCityTextView,
          submitButton);
    }
    // Turns the failing id into its package:type/entry name, for example
    // com.lanvovel.mellevo:id/mapView, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
