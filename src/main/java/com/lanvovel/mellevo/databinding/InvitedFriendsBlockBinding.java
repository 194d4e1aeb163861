/*
 * Wraps the invited_friends_block layout, whose root is a CarrierView with no required children,
 * so bind does no lookups and cannot report a missing view. The same root object fills both
 * getRoot() and invitedFriendsBlockLayoutContainer.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovel.mellevo.R;

import ic.android.ui.viewcarrier.CarrierView;

public final class InvitedFriendsBlockBinding implements ViewBinding {
  @NonNull
  private final CarrierView rootView;

  @NonNull
  public final CarrierView invitedFriendsBlockLayoutContainer;

  private InvitedFriendsBlockBinding(@NonNull CarrierView rootView,
      @NonNull CarrierView invitedFriendsBlockLayoutContainer) {
    this.rootView = rootView;
    this.invitedFriendsBlockLayoutContainer = invitedFriendsBlockLayoutContainer;
  }

  @Override
  @NonNull
  public CarrierView getRoot() {
    return rootView;
  }

  @NonNull
  public static InvitedFriendsBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvitedFriendsBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.invited_friends_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvitedFriendsBlockBinding bind(@NonNull View rootView) {
    // A null rootView is rejected with a NullPointerException naming the parameter, before the
    // cast below can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child search is needed because the container is the root itself. The cast throws
    // ClassCastException if the layout root is not a CarrierView.
    CarrierView invitedFriendsBlockLayoutContainer = (CarrierView) rootView;

    return new InvitedFriendsBlockBinding((CarrierView) rootView, invitedFriendsBlockLayoutContainer);
  }
}
