/*
 * Maps the directions_layout resource onto typed fields for its address and distance labels, two
 * image views and one more label. inflate creates the view tree and bind resolves each child under
 * the root by id in a fixed order, returning a binding only when all five are present. Any absent
 * id ends the search at once and becomes a NullPointerException naming that id.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.views.TextViewMuseoBold;
import com.lanvovel.mellevo.views.TextViewMuseoMiddle;

public final class DirectionsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields keep the declared widget types; the assignment from the generic lookup in bind casts to
   * them, so a layout declaring a different class fails as a ClassCastException rather than a
   * missing-id error.
   */
  @NonNull
  public final TextViewMuseoBold address;

  @NonNull
  public final ImageView directions;

  @NonNull
  public final TextViewMuseoMiddle distance;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextViewMuseoMiddle textViewMuseoMiddle2;

  private DirectionsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewMuseoBold address, @NonNull ImageView directions,
      @NonNull TextViewMuseoMiddle distance, @NonNull ImageView imageView2,
      @NonNull TextViewMuseoMiddle textViewMuseoMiddle2) {
    this.rootView = rootView;
    this.address = address;
    this.directions = directions;
    this.distance = distance;
    this.imageView2 = imageView2;
    this.textViewMuseoMiddle2 = textViewMuseoMiddle2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirectionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirectionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the explicit addView afterwards puts the
    // root in the parent before bind runs, which does not change the lookup since bind searches
    // under the root.
    View root = inflater.inflate(R.layout.directions_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirectionsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // address is checked first, so a layout lacking both address and distance reports address
      // only.
      TextViewMuseoBold address = ViewBindings.findChildViewById(rootView, R.id.address);
      if (address == null) {
        id = R.id.address;
        break missingId;
      }

      ImageView directions = ViewBindings.findChildViewById(rootView, R.id.directions);
      if (directions == null) {
        id = R.id.directions;
        break missingId;
      }

      TextViewMuseoMiddle distance = ViewBindings.findChildViewById(rootView, R.id.distance);
      if (distance == null) {
        id = R.id.distance;
        break missingId;
      }

      ImageView imageView2 = ViewBindings.findChildViewById(rootView, R.id.imageView2);
      if (imageView2 == null) {
        id = R.id.imageView2;
        break missingId;
      }

      TextViewMuseoMiddle textViewMuseoMiddle2 = ViewBindings.findChildViewById(rootView, R.id.textViewMuseoMiddle2);
      if (textViewMuseoMiddle2 == null) {
        id = R.id.textViewMuseoMiddle2;
        break missingId;
      }

      return new DirectionsLayoutBinding((RelativeLayout) rootView, address, directions, distance,
          imageView2, textViewMuseoMiddle2);
    }
    // Reached only through a break, with id holding the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
