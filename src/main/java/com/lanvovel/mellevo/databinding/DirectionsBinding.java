/*
 * Holds typed references to the views of the directions layout, a LinearLayout root with a map
 * view, two UnderscoreMaterialEditText fields, a back button and other children. Callers get an
 * instance from either inflate overload or from bind on an existing view, and every path ends in
 * bind, which resolves the eight children in field order. The references are final fields, so a
 * freshly inflated copy of the layout needs a new binding.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.ui.common.UnderscoreMaterialEditText;

import ic.android.ms.maps.MapView;

public final class DirectionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final UnderscoreMaterialEditText fromDirection;

  @NonNull
  public final View gradient;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout location;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RelativeLayout navigator;

  @NonNull
  public final UnderscoreMaterialEditText toDirection;

  private DirectionsBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull UnderscoreMaterialEditText fromDirection, @NonNull View gradient,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout location,
      @NonNull MapView mapView, @NonNull RelativeLayout navigator,
      @NonNull UnderscoreMaterialEditText toDirection) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.fromDirection = fromDirection;
    this.gradient = gradient;
    this.linearLayout = linearLayout;
    this.location = location;
    this.mapView = mapView;
    this.navigator = navigator;
    this.toDirection = toDirection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirectionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added by hand instead, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.directions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirectionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order and the first null wins: with backButton present but
      // from_direction absent, id becomes R.id.from_direction and the views after it are never
      // searched.
      ImageView backButton = ViewBindings.findChildViewById(rootView, R.id.backButton);
      if (backButton == null) {
        id = R.id.backButton;
        break missingId;
      }

      UnderscoreMaterialEditText fromDirection = ViewBindings.findChildViewById(rootView, R.id.from_direction);
      if (fromDirection == null) {
        id = R.id.from_direction;
        break missingId;
      }

      View gradient = ViewBindings.findChildViewById(rootView, R.id.gradient);
      if (gradient == null) {
        id = R.id.gradient;
        break missingId;
      }

      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, R.id.linearLayout);
      if (linearLayout == null) {
        id = R.id.linearLayout;
        break missingId;
      }

      RelativeLayout location = ViewBindings.findChildViewById(rootView, R.id.location);
      if (location == null) {
        id = R.id.location;
        break missingId;
      }

      MapView mapView = ViewBindings.findChildViewById(rootView, R.id.mapView);
      if (mapView == null) {
        id = R.id.mapView;
        break missingId;
      }

      RelativeLayout navigator = ViewBindings.findChildViewById(rootView, R.id.navigator);
      if (navigator == null) {
        id = R.id.navigator;
        break missingId;
      }

      UnderscoreMaterialEditText toDirection = ViewBindings.findChildViewById(rootView, R.id.to_direction);
      if (toDirection == null) {
        id = R.id.to_direction;
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other root type
      // throws ClassCastException here, after all children were found.
      return new DirectionsBinding((LinearLayout) rootView, backButton, fromDirection, gradient,
          linearLayout, location, mapView, navigator, toDirection);
    }
    // getResourceName turns the int id into its package:type/entry form, such as
    // package:id/mapView, so the message names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
