/*
 * Binds the coupons_invite layout, whose root view is itself the invite button, so bind performs
 * no child lookups at all. inflate builds the tree from the resource and passes it to bind, which
 * only checks for null and casts.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovel.mellevo.R;

public final class CouponsInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView; the layout's root doubles as the button.
   */
  @NonNull
  public final LinearLayout inviteButton;

  private CouponsInviteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout inviteButton) {
    this.rootView = rootView;
    this.inviteButton = inviteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponsInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponsInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coupons_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponsInviteBinding bind(@NonNull View rootView) {
    // Without child lookups, this null check is the only validation bind performs, and the message
    // is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is done, so bind cannot fail on a missing view; it fails only with
    // ClassCastException when the root is not a LinearLayout.
    LinearLayout inviteButton = (LinearLayout) rootView;

    return new CouponsInviteBinding((LinearLayout) rootView, inviteButton);
  }
}
