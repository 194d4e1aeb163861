/*
 * Binds the coupons_empty layout, whose only required child is a CarrierView that holds the invite
 * button. inflate creates the tree, and bind looks up that single child, returning the binding or
 * throwing with the missing id.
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

import ic.android.ui.viewcarrier.CarrierView;

public final class CouponsEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The one looked-up child; it must be a CarrierView or a subclass of it, otherwise bind fails
   * with ClassCastException.
   */
  @NonNull
  public final CarrierView inviteButtonContainer;

  private CouponsEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull CarrierView inviteButtonContainer) {
    this.rootView = rootView;
    this.inviteButtonContainer = inviteButtonContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is returned; with attachToParent true
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.coupons_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponsEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.inviteButtonContainer;
      CarrierView inviteButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (inviteButtonContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; with only one lookup, any failure above
      // always names inviteButtonContainer.
      return new CouponsEmptyBinding((LinearLayout) rootView, inviteButtonContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
