/*
 * Binds the map layout, whose root is a LinearLayout, to eight children found by id: the map view,
 * several image buttons, two decor views and a container. inflate creates the tree and bind
 * resolves the children in a fixed order, stopping at the first absent one. A partly filled
 * binding is never returned. Either every field is set, or an exception names the missing view's
 * resource.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ms.maps.MapView;
import ic.android.ui.activity.decor.FittingToBottomDecorView;
import ic.android.ui.activity.decor.FittingToTopDecorView;
import ic.android.ui.view.container.ContainerView;

public final class MapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView filtersButton;

  @NonNull
  public final FittingToBottomDecorView fittingToDecorView2;

  /**
   * The declared type must match the view the layout holds under this id. findChildViewById
   * returns whatever type the assignment asks for, so a mismatch shows up as ClassCastException in
   * bind, not as a missing view.
   */
  @NonNull
  public final FittingToTopDecorView frameLayout3;

  @NonNull
  public final ImageView locationDisabledButton;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageView myLocationButton;

  @NonNull
  public final ContainerView stationLayoutContainer;

  private MapBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView filtersButton, @NonNull FittingToBottomDecorView fittingToDecorView2,
      @NonNull FittingToTopDecorView frameLayout3, @NonNull ImageView locationDisabledButton,
      @NonNull MapView mapView, @NonNull ImageView myLocationButton,
      @NonNull ContainerView stationLayoutContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.filtersButton = filtersButton;
    this.fittingToDecorView2 = fittingToDecorView2;
    this.frameLayout3 = frameLayout3;
    this.locationDisabledButton = locationDisabledButton;
    this.mapView = mapView;
    this.myLocationButton = myLocationButton;
    this.stationLayoutContainer = stationLayoutContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets default layout parameters and the
    // caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is never left to the inflater. A passed parent only shapes the root's layout
    // parameters, and addView below runs only when the flag is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is then reported.
    int id;
    // Lookups are scoped to rootView, so the same id name in another layout, such as
    // stationLayoutContainer in map_station, does not interfere.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.filtersButton;
      ImageView filtersButton = ViewBindings.findChildViewById(rootView, id);
      if (filtersButton == null) {
        break missingId;
      }

      id = R.id.fittingToDecorView2;
      FittingToBottomDecorView fittingToDecorView2 = ViewBindings.findChildViewById(rootView, id);
      if (fittingToDecorView2 == null) {
        break missingId;
      }

      id = R.id.frameLayout3;
      FittingToTopDecorView frameLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout3 == null) {
        break missingId;
      }

      id = R.id.locationDisabledButton;
      ImageView locationDisabledButton = ViewBindings.findChildViewById(rootView, id);
      if (locationDisabledButton == null) {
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

      id = R.id.stationLayoutContainer;
      ContainerView stationLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (stationLayoutContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. The constructor receives the
      // eight children in the same order they were looked up.
      return new MapBinding((LinearLayout) rootView, backButton, filtersButton,
          fittingToDecorView2, frameLayout3, locationDisabledButton, mapView, myLocationButton,
          stationLayoutContainer);
    }
    // id holds the last value assigned before the break. For example, if mapView is absent, the
    // six earlier lookups succeeded and the message names R.id.mapView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
