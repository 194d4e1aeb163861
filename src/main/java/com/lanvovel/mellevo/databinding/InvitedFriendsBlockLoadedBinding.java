/*
 * Binds the invited_friends_block_loaded layout, a LinearLayout root that must contain an
 * InvitedFriendsListView. Callers inflate through either overload, which ends in bind, or bind an
 * existing root directly. bind performs the single lookup and throws a NullPointerException with
 * the resource name if the list view is absent.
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
import com.lanvovel.mellevo.ui.invitefriend.invited.loaded.list.InvitedFriendsListView;

public final class InvitedFriendsBlockLoadedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InvitedFriendsListView invitedFriendsListView;

  private InvitedFriendsBlockLoadedBinding(@NonNull LinearLayout rootView,
      @NonNull InvitedFriendsListView invitedFriendsListView) {
    this.rootView = rootView;
    this.invitedFriendsListView = invitedFriendsListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvitedFriendsBlockLoadedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvitedFriendsBlockLoadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, with the parent used only for layout
    // parameters. When attaching is asked for, it happens through the explicit addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.invited_friends_block_loaded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvitedFriendsBlockLoadedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.invitedFriendsListView;
      InvitedFriendsListView invitedFriendsListView = ViewBindings.findChildViewById(rootView, id);
      if (invitedFriendsListView == null) {
        break missingId;
      }

      // Reached only once the list view is found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new InvitedFriendsBlockLoadedBinding((LinearLayout) rootView, invitedFriendsListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
