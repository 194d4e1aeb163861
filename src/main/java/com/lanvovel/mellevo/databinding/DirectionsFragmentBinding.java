/*
 * Binds the directions_fragment layout, whose only required child is an included directions layout
 * exposed as a nested DirectionsBinding. The outer bind finds the include by id and hands it to
 * DirectionsBinding.bind, so the inner binding's children are resolved against the included view
 * rather than against this root.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

public final class DirectionsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Gives access to the included views, e.g. directionsMapCard.mapView; the included view itself
   * is that binding's getRoot().
   */
  @NonNull
  public final DirectionsBinding directionsMapCard;

  private DirectionsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull DirectionsBinding directionsMapCard) {
    this.rootView = rootView;
    this.directionsMapCard = directionsMapCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirectionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirectionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.directions_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirectionsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      View directionsMapCard = ViewBindings.findChildViewById(rootView, R.id.directions_map_card);
      if (directionsMapCard == null) {
        id = R.id.directions_map_card;
        break missingId;
      }
      // A missing view inside the include throws from DirectionsBinding.bind, so the message then
      // names the inner id, not directions_map_card.
      DirectionsBinding binding_directionsMapCard = DirectionsBinding.bind(directionsMapCard);

      return new DirectionsFragmentBinding((RelativeLayout) rootView, binding_directionsMapCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
