/*
 * Binds the nearest_gas_station_fragment layout, a LinearLayout root with twelve public fields: a
 * station card, distance and name texts, a level card block, two location layouts, a map view, a
 * clickable view, a button container and a title. Eleven fields are looked up below the root;
 * gasStation is the root itself. bind checks them in field order and stops at the first one
 * missing. A holder therefore exists only when all eleven children are present,
 * optionalButtonContainer included.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.ui.levelcard.block.LevelCardBlockView;
import com.lanvovel.mellevo.views.TextViewMuseoBold;
import com.lanvovel.mellevo.views.TextViewMuseoMiddle;

import ic.android.ms.maps.MapView;
import ic.android.ui.view.container.ContainerView;

public final class NearestGasStationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardAzc;

  /**
   * Same object as the root returned by getRoot; bind fills it by casting the root, not by
   * searching for a child.
   */
  @NonNull
  public final LinearLayout gasStation;

  @NonNull
  public final TextViewMuseoBold kmName;

  @NonNull
  public final TextViewMuseoBold kmToAzc;

  @NonNull
  public final LevelCardBlockView levelCardBlockView;

  /**
   * The disabled and enabled location layouts are both required and bound together; findViewById
   * finds a view whatever its visibility, so either may be hidden.
   */
  @NonNull
  public final FrameLayout locationDisabledLayout;

  @NonNull
  public final LinearLayout locationEnabledLayout;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextViewMuseoMiddle nameAzc;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View nearestStationCardClickableView;

  @NonNull
  public final ContainerView optionalButtonContainer;

  @NonNull
  public final TextViewMuseoMiddle titleGasStation;

  private NearestGasStationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardAzc, @NonNull LinearLayout gasStation, @NonNull TextViewMuseoBold kmName,
      @NonNull TextViewMuseoBold kmToAzc, @NonNull LevelCardBlockView levelCardBlockView,
      @NonNull FrameLayout locationDisabledLayout, @NonNull LinearLayout locationEnabledLayout,
      @NonNull MapView mapView, @NonNull TextViewMuseoMiddle nameAzc,
      @NonNull View nearestStationCardClickableView,
      @NonNull ContainerView optionalButtonContainer,
      @NonNull TextViewMuseoMiddle titleGasStation) {
    this.rootView = rootView;
    this.cardAzc = cardAzc;
    this.gasStation = gasStation;
    this.kmName = kmName;
    this.kmToAzc = kmToAzc;
    this.levelCardBlockView = levelCardBlockView;
    this.locationDisabledLayout = locationDisabledLayout;
    this.locationEnabledLayout = locationEnabledLayout;
    this.mapView = mapView;
    this.nameAzc = nameAzc;
    this.nearestStationCardClickableView = nearestStationCardClickableView;
    this.optionalButtonContainer = optionalButtonContainer;
    this.titleGasStation = titleGasStation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearestGasStationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearestGasStationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the fragment root; addView attaches it only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.nearest_gas_station_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearestGasStationFragmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id.
    int id;
    // Lookups run in field order. If a layout lacks both km_name and mapView, the message names
    // km_name, because the block is left at the first failure while id still holds the id just
    // tried.
    missingId: {
      id = R.id.card_azc;
      CardView cardAzc = ViewBindings.findChildViewById(rootView, id);
      if (cardAzc == null) {
        break missingId;
      }

      // gasStation comes from casting the root, since the lookups cover only views below it. A
      // root that is not a LinearLayout throws ClassCastException here, before any later lookup
      // runs.
      LinearLayout gasStation = (LinearLayout) rootView;

      id = R.id.km_name;
      TextViewMuseoBold kmName = ViewBindings.findChildViewById(rootView, id);
      if (kmName == null) {
        break missingId;
      }

      id = R.id.km_to_azc;
      TextViewMuseoBold kmToAzc = ViewBindings.findChildViewById(rootView, id);
      if (kmToAzc == null) {
        break missingId;
      }

      id = R.id.levelCardBlockView;
      LevelCardBlockView levelCardBlockView = ViewBindings.findChildViewById(rootView, id);
      if (levelCardBlockView == null) {
        break missingId;
      }

      id = R.id.locationDisabledLayout;
      FrameLayout locationDisabledLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationDisabledLayout == null) {
        break missingId;
      }

      id = R.id.locationEnabledLayout;
      LinearLayout locationEnabledLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationEnabledLayout == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.name_azc;
      TextViewMuseoMiddle nameAzc = ViewBindings.findChildViewById(rootView, id);
      if (nameAzc == null) {
        break missingId;
      }

      id = R.id.nearestStationCardClickableView;
      // Looked up as plain View, so any view type carrying this id satisfies the check.
      View nearestStationCardClickableView = ViewBindings.findChildViewById(rootView, id);
      if (nearestStationCardClickableView == null) {
        break missingId;
      }

      id = R.id.optionalButtonContainer;
      // Checked for null like the others, so a layout without this container fails to bind.
      ContainerView optionalButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionalButtonContainer == null) {
        break missingId;
      }

      id = R.id.title_gas_station;
      TextViewMuseoMiddle titleGasStation = ViewBindings.findChildViewById(rootView, id);
      if (titleGasStation == null) {
        break missingId;
      }

      // The root is cast again for the private field and is the same object as gasStation.
      return new NearestGasStationFragmentBinding((LinearLayout) rootView, cardAzc, gasStation,
          kmName, kmToAzc, levelCardBlockView, locationDisabledLayout, locationEnabledLayout,
          mapView, nameAzc, nearestStationCardClickableView, optionalButtonContainer,
          titleGasStation);
    }
    // The id of the first missing view is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
