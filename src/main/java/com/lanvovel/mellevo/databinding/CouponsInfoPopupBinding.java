/*
 * Binds the coupons_info_popup layout, whose root is a FittingToDecorView holding a body text view
 * and a close button. inflate creates the tree from the resource, and bind resolves both children
 * by id in order. bind then either returns the binding or throws with the first missing id.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ui.activity.decor.FittingToDecorView;
import ic.android.ui.view.text.TextView;

public final class CouponsInfoPopupBinding implements ViewBinding {
  /**
   * The root is the library's FittingToDecorView rather than a standard layout, so getRoot returns
   * that type and bind casts to it.
   */
  @NonNull
  private final FittingToDecorView rootView;

  /**
   * Typed as the AndroidX AppCompatTextView, while closeButton uses the ic TextView; each lookup
   * must find a view of its own field's type.
   */
  @NonNull
  public final AppCompatTextView bodyTextView;

  @NonNull
  public final TextView closeButton;

  private CouponsInfoPopupBinding(@NonNull FittingToDecorView rootView,
      @NonNull AppCompatTextView bodyTextView, @NonNull TextView closeButton) {
    this.rootView = rootView;
    this.bodyTextView = bodyTextView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public FittingToDecorView getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponsInfoPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponsInfoPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the popup's own root; a true attachToParent
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.coupons_info_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponsInfoPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // bodyTextView is checked first, so if both ids are missing the exception names bodyTextView.
    missingId: {
      id = R.id.bodyTextView;
      AppCompatTextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's top element is not a FittingToDecorView,
      // even after both children were found.
      return new CouponsInfoPopupBinding((FittingToDecorView) rootView, bodyTextView, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
