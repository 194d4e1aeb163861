/*
 * Binds nearest_station, a LinearLayout root with a back ImageView and a ContainerView for station
 * content. inflate builds the tree and passes the root to bind. bind requires backButton, then
 * stationLayoutContainer, and throws NullPointerException naming the first missing id. Both fields
 * are therefore non-null on every returned binding.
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

import ic.android.ui.view.container.ContainerView;

public final class NearestStationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ContainerView stationLayoutContainer;

  private NearestStationBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull ContainerView stationLayoutContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.stationLayoutContainer = stationLayoutContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearestStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without parent layout params and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearestStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the layout root; addView attaches it afterwards
    // only on request.
    View root = inflater.inflate(R.layout.nearest_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearestStationBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Reached only after backButton was found, so a failure here reports stationLayoutContainer.
      id = R.id.stationLayoutContainer;
      ContainerView stationLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (stationLayoutContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new NearestStationBinding((LinearLayout) rootView, backButton, stationLayoutContainer);
    }
    // The failing id is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
