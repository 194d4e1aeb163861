/*
 * Binds the stations_item layout, whose root is a FrameLayout, to a LinearLayout named
 * clickableView and two text views for distance and station address. Three lookups by id run in
 * order; the first one that returns null is reported in a NullPointerException, otherwise a
 * binding with all fields set is returned.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ui.view.text.TextView;

public final class StationsItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child of the root, not the root itself; getRoot returns the enclosing FrameLayout, which is
   * a different view.
   */
  @NonNull
  public final LinearLayout clickableView;

  @NonNull
  public final TextView distanceTextView;

  @NonNull
  public final TextView stationAddressTextView;

  private StationsItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout clickableView, @NonNull TextView distanceTextView,
      @NonNull TextView stationAddressTextView) {
    this.rootView = rootView;
    this.clickableView = clickableView;
    this.distanceTextView = distanceTextView;
    this.stationAddressTextView = stationAddressTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StationsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StationsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; with attachToParent false the returned root
    // is detached and the caller must add it.
    View root = inflater.inflate(R.layout.stations_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StationsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clickableView;
      LinearLayout clickableView = ViewBindings.findChildViewById(rootView, id);
      if (clickableView == null) {
        break missingId;
      }

      id = R.id.distanceTextView;
      TextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextView == null) {
        break missingId;
      }

      id = R.id.stationAddressTextView;
      TextView stationAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (stationAddressTextView == null) {
        break missingId;
      }

      // The FrameLayout cast is made only here, after all three lookups, so a root of another
      // class passes the lookups and then fails with ClassCastException.
      return new StationsItemBinding((FrameLayout) rootView, clickableView, distanceTextView,
          stationAddressTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
