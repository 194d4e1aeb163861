/*
 * Holds typed references to the four views of the vh_purse_info_item layout: a FrameLayout root,
 * two TextViews for capacity and its unit, a fuel icon and a fuel name. Both inflate overloads end
 * in bind. bind looks each view up by id below the root. It either builds the holder or throws,
 * naming the first missing id.
 */
package ua.mellevo.feature.purse.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.mellevo.feature.purse.info.R;

public final class VhPurseInfoItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView capacity;

  @NonNull
  public final TextView capacityUnit;

  @NonNull
  public final ImageView fuelIcon;

  @NonNull
  public final TextView fuelName;

  private VhPurseInfoItemBinding(@NonNull FrameLayout rootView, @NonNull TextView capacity,
      @NonNull TextView capacityUnit, @NonNull ImageView fuelIcon, @NonNull TextView fuelName) {
    this.rootView = rootView;
    this.capacity = capacity;
    this.capacityUnit = capacityUnit;
    this.fuelIcon = fuelIcon;
    this.fuelName = fuelName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPurseInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout params are not resolved against any parent,
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPurseInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, then adds the view by hand. This keeps
    // root as the inflated FrameLayout rather than the parent, which bind needs for its cast. If
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.vh_purse_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhPurseInfoItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.capacity;
      TextView capacity = ViewBindings.findChildViewById(rootView, id);
      if (capacity == null) {
        break missingId;
      }

      id = R.id.capacity_unit;
      TextView capacityUnit = ViewBindings.findChildViewById(rootView, id);
      if (capacityUnit == null) {
        break missingId;
      }

      id = R.id.fuel_icon;
      ImageView fuelIcon = ViewBindings.findChildViewById(rootView, id);
      if (fuelIcon == null) {
        break missingId;
      }

      id = R.id.fuel_name;
      TextView fuelName = ViewBindings.findChildViewById(rootView, id);
      if (fuelName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a FrameLayout.
      return new VhPurseInfoItemBinding((FrameLayout) rootView, capacity, capacityUnit, fuelIcon,
          fuelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
