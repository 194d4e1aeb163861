/*
 * Binds the invited_friends_item layout, a LinearLayout row with the friend's name, a progress
 * text and an InvitedFriendProgressListView. Both inflate overloads end in bind, which searches
 * for the three children by id in field order. bind either returns a binding with every field set
 * or throws a NullPointerException naming the first absent view.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.ui.invitefriend.invited.loaded.list.progress.InvitedFriendProgressListView;

public final class InvitedFriendsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView invitedFriendNameTextView;

  /**
   * Typed as the custom InvitedFriendProgressListView, so the layout must declare progressListView
   * with that class or a subclass. Otherwise the assignment from findChildViewById fails with
   * ClassCastException.
   */
  @NonNull
  public final InvitedFriendProgressListView progressListView;

  @NonNull
  public final TextView progressTextView;

  private InvitedFriendsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView invitedFriendNameTextView,
      @NonNull InvitedFriendProgressListView progressListView,
      @NonNull TextView progressTextView) {
    this.rootView = rootView;
    this.invitedFriendNameTextView = invitedFriendNameTextView;
    this.progressListView = progressListView;
    this.progressTextView = progressTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvitedFriendsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvitedFriendsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is needed when attachToParent is true, since the root is added to it
    // directly.
    View root = inflater.inflate(R.layout.invited_friends_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvitedFriendsItemBinding bind(@NonNull View rootView) {
    int id;
    // With the name view present but progressListView absent, id stays R.id.progressListView and
    // progressTextView is never searched. The thrown message then names progressListView.
    missingId: {
      id = R.id.invitedFriendNameTextView;
      TextView invitedFriendNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (invitedFriendNameTextView == null) {
        break missingId;
      }

      id = R.id.progressListView;
      InvitedFriendProgressListView progressListView = ViewBindings.findChildViewById(rootView, id);
      if (progressListView == null) {
        break missingId;
      }

      id = R.id.progressTextView;
      TextView progressTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTextView == null) {
        break missingId;
      }

      return new InvitedFriendsItemBinding((LinearLayout) rootView, invitedFriendNameTextView,
          progressListView, progressTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
