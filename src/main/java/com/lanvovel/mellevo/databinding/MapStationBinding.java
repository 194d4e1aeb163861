/*
 * Binds the map_station layout, whose root is a FittingToTopDecorView, to its two children found
 * by id, handle and stationLayoutContainer. bind looks up handle first and then the container, and
 * returns a binding only when both exist. Otherwise it throws with the resource name of the first
 * missing one.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ui.activity.decor.FittingToTopDecorView;
import ic.android.ui.touch.view.TouchableView;
import ic.android.ui.view.container.ContainerView;

public final class MapStationBinding implements ViewBinding {
  @NonNull
  private final FittingToTopDecorView rootView;

  @NonNull
  public final TouchableView handle;

  /**
   * Shares its id with a field of MapBinding, but each binding searches only inside its own root,
   * so the two refer to separate views.
   */
  @NonNull
  public final ContainerView stationLayoutContainer;

  private MapStationBinding(@NonNull FittingToTopDecorView rootView,
      @NonNull TouchableView handle, @NonNull ContainerView stationLayoutContainer) {
    this.rootView = rootView;
    this.handle = handle;
    this.stationLayoutContainer = stationLayoutContainer;
  }

  @Override
  @NonNull
  public FittingToTopDecorView getRoot() {
    return rootView;
  }

  @NonNull
  public static MapStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout parameters; the tree is attached below, and
    // only when the flag is set.
    View root = inflater.inflate(R.layout.map_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapStationBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.handle;
      TouchableView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.stationLayoutContainer;
      ContainerView stationLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (stationLayoutContainer == null) {
        break missingId;
      }

      // The root must be a FittingToTopDecorView; a layout with another root type throws
      // ClassCastException here.
      return new MapStationBinding((FittingToTopDecorView) rootView, handle,
          stationLayoutContainer);
    }
    // Reached only by a break, when id holds the failed lookup: R.id.handle if handle was absent,
    // or R.id.stationLayoutContainer if handle was found but the container was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
