/*
 * Binds the three child views of the home_nearest_station layout, two TextViews and a LinearLayout
 * button, to non-null fields under a LinearLayout root. inflate builds the tree and passes its
 * root to bind. bind looks up each view by ID in order and throws, naming the first one not found;
 * the private constructor runs only when all three are present.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ui.view.text.TextView;

public final class HomeNearestStationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final LinearLayout directionsButton;

  @NonNull
  public final TextView distanceKmTextView;

  /**
   * The two TextView parameters sit on either side of directionsButton; swapping addressTextView
   * and distanceKmTextView would still compile.
   */
  private HomeNearestStationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressTextView, @NonNull LinearLayout directionsButton,
      @NonNull TextView distanceKmTextView) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.directionsButton = directionsButton;
    this.distanceKmTextView = distanceKmTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNearestStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. The root is inflated against parent only
   * for layout parameters and is added afterwards by addView.
   */
  @NonNull
  public static HomeNearestStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_nearest_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNearestStationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id records the ID being looked up so the code after the block can name it on failure.
      id = R.id.addressTextView;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.directionsButton;
      LinearLayout directionsButton = ViewBindings.findChildViewById(rootView, id);
      if (directionsButton == null) {
        break missingId;
      }

      id = R.id.distanceKmTextView;
      TextView distanceKmTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceKmTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout, even when
      // all three children were found.
      return new HomeNearestStationBinding((LinearLayout) rootView, addressTextView,
          directionsButton, distanceKmTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if distanceKmTextView is absent, the message ends with
    // ":id/distanceKmTextView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
