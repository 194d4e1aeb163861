/*
 * Binds the menu_map_fragment layout, a ConstraintLayout root with two AnimationView buttons, an
 * ImageView menu and three Guidelines. bind requires the coupons button, the menu and the qr_type
 * view, but treats the guidelines as optional and stores null for any the layout lacks. rootMenu
 * and the private root are the same ConstraintLayout object, so getRoot and rootMenu refer to one
 * view.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.views.AnimationView;

public final class MenuMapFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnimationView couponsButton;

  /**
   * Null when the inflated layout has no view with this id; the same holds for guideline2 and
   * guideline3, so callers must check before use.
   */
  @Nullable
  public final Guideline guideline;

  @Nullable
  public final Guideline guideline2;

  @Nullable
  public final Guideline guideline3;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final AnimationView qrType;

  /**
   * Same object as getRoot(): bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final ConstraintLayout rootMenu;

  private MenuMapFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimationView couponsButton, @Nullable Guideline guideline,
      @Nullable Guideline guideline2, @Nullable Guideline guideline3, @NonNull ImageView menu,
      @NonNull AnimationView qrType, @NonNull ConstraintLayout rootMenu) {
    this.rootView = rootView;
    this.couponsButton = couponsButton;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.menu = menu;
    this.qrType = qrType;
    this.rootMenu = rootMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the layout root; addView attaches it only when
    // requested.
    View root = inflater.inflate(R.layout.menu_map_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuMapFragmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id; the guidelines are optional.
    int id;
    missingId: {
      id = R.id.coupons_button;
      AnimationView couponsButton = ViewBindings.findChildViewById(rootView, id);
      if (couponsButton == null) {
        break missingId;
      }

      // These three lookups have no null check and do not update id. A missing guideline never
      // stops binding and is never named in the error message.
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);

      Guideline guideline2 = ViewBindings.findChildViewById(rootView, R.id.guideline2);

      Guideline guideline3 = ViewBindings.findChildViewById(rootView, R.id.guideline3);

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.qr_type;
      AnimationView qrType = ViewBindings.findChildViewById(rootView, id);
      if (qrType == null) {
        break missingId;
      }

      // The lookups search only below the root, so rootMenu is taken from the root by a cast
      // instead of a search.
      ConstraintLayout rootMenu = (ConstraintLayout) rootView;

      // The root must be a ConstraintLayout; any other type throws ClassCastException.
      return new MenuMapFragmentBinding((ConstraintLayout) rootView, couponsButton, guideline,
          guideline2, guideline3, menu, qrType, rootMenu);
    }
    // The id of the first missing required view is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
