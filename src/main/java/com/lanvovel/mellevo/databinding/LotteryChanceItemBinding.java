/*
 * Holds a typed reference to the single icon ImageView of a lottery chance item whose root is a
 * ConstraintLayout. inflate builds the layout and bind finds the icon by id. bind throws with the
 * icon's resource name if the icon is absent, and otherwise wraps the root and icon together.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

public final class LotteryChanceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  private LotteryChanceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconView) {
    this.rootView = rootView;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LotteryChanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LotteryChanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView throws; passing false returns a detached
    // item for the caller to add.
    View root = inflater.inflate(R.layout.lottery_chance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LotteryChanceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a root of another type throws
      // ClassCastException after the icon was found.
      return new LotteryChanceItemBinding((ConstraintLayout) rootView, iconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
