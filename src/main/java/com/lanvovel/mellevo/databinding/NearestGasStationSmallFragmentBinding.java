/*
 * Wraps nearest_gas_station_small_fragment, a RelativeLayout root with no child views bound by id,
 * so the binding exposes only getRoot. inflate creates the tree without attaching, adds it to the
 * parent on request, and passes the root to bind. bind checks the root for null and casts it.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovel.mellevo.R;

public final class NearestGasStationSmallFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private NearestGasStationSmallFragmentBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearestGasStationSmallFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearestGasStationSmallFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind receives the layout root itself.
    View root = inflater.inflate(R.layout.nearest_gas_station_small_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearestGasStationSmallFragmentBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message rootView, because the cast alone would let
    // null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a RelativeLayout throws ClassCastException.
    return new NearestGasStationSmallFragmentBinding((RelativeLayout) rootView);
  }
}
