/*
 * Binds the coupons_item_achievement layout, exposing a clickable LinearLayout, icon, name, count,
 * description, expiration date and a progress indicator view. The root is a FrameLayout. inflate
 * builds the tree from the resource and hands the root to bind. bind resolves the seven children
 * by id in declaration order and returns a complete binding or throws, naming the first id it
 * could not find.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ui.view.text.TextView;

public final class CouponsItemAchievementBinding implements ViewBinding {
  /**
   * Root of the tree, a FrameLayout, returned by getRoot; bind casts to this type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A LinearLayout child distinct from the FrameLayout root, so the two are separate objects.
   */
  @NonNull
  public final LinearLayout clickableView;

  @NonNull
  public final TextView countTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView expirationDateTextView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameTextView;

  /**
   * Typed as plain View, so any view class under this id satisfies bind; callers needing more than
   * View methods must cast.
   */
  @NonNull
  public final View progressIndicator;

  /**
   * Called only from bind after all seven lookups found a view, so every field is non-null.
   */
  private CouponsItemAchievementBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout clickableView, @NonNull TextView countTextView,
      @NonNull TextView descriptionTextView, @NonNull TextView expirationDateTextView,
      @NonNull ImageView iconView, @NonNull TextView nameTextView,
      @NonNull View progressIndicator) {
    this.rootView = rootView;
    this.clickableView = clickableView;
    this.countTextView = countTextView;
    this.descriptionTextView = descriptionTextView;
    this.expirationDateTextView = expirationDateTextView;
    this.iconView = iconView;
    this.nameTextView = nameTextView;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponsItemAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponsItemAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the FrameLayout root is what bind receives; the parent, if given,
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.coupons_item_achievement, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponsItemAchievementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups stop at the first null, so if clickableView and nameTextView are both missing,
      // only clickableView is reported.
      id = R.id.clickableView;
      LinearLayout clickableView = ViewBindings.findChildViewById(rootView, id);
      if (clickableView == null) {
        break missingId;
      }

      id = R.id.countTextView;
      TextView countTextView = ViewBindings.findChildViewById(rootView, id);
      if (countTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.expirationDateTextView;
      TextView expirationDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (expirationDateTextView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      View progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout; another type throws
      // ClassCastException even when all children were found.
      return new CouponsItemAchievementBinding((FrameLayout) rootView, clickableView, countTextView,
          descriptionTextView, expirationDateTextView, iconView, nameTextView, progressIndicator);
    }
    // Only a break reaches this; getResourceName turns the failed id into a readable name such as
    // ...:id/progressIndicator for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
