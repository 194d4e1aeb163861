/*
 * Builds or wraps the contacts_list layout and exposes its FrameLayout root with three children: a
 * VerticalListView for items, a sendButton text view and its FrameLayout container. Both inflate
 * overloads end in bind. bind resolves the children in that order and throws a
 * NullPointerException naming the first missing one. On success all four views sit in final fields
 * for the caller.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ui.view.list.VerticalListView;

public final class ContactsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The list view's class comes from an imported library. This binding only holds the reference
   * and calls nothing on it.
   */
  @NonNull
  public final VerticalListView contactsItemsListView;

  @NonNull
  public final TextView sendButton;

  @NonNull
  public final FrameLayout sendButtonLayout;

  private ContactsListBinding(@NonNull FrameLayout rootView,
      @NonNull VerticalListView contactsItemsListView, @NonNull TextView sendButton,
      @NonNull FrameLayout sendButtonLayout) {
    this.rootView = rootView;
    this.contactsItemsListView = contactsItemsListView;
    this.sendButton = sendButton;
    this.sendButtonLayout = sendButtonLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The list is added to parent only when attachToParent is true; parent is otherwise used just
    // for layout params and may be null.
    View root = inflater.inflate(R.layout.contacts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Tried first, so if the list view and the send button are both missing the message names
      // contactsItemsListView.
      id = R.id.contactsItemsListView;
      VerticalListView contactsItemsListView = ViewBindings.findChildViewById(rootView, id);
      if (contactsItemsListView == null) {
        break missingId;
      }

      id = R.id.sendButton;
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // sendButtonLayout is a FrameLayout child distinct from the FrameLayout root; it is located
      // by id, not taken from the root.
      id = R.id.sendButtonLayout;
      FrameLayout sendButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendButtonLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here. A different top-level class throws
      // ClassCastException even though all three children were found.
      return new ContactsListBinding((FrameLayout) rootView, contactsItemsListView, sendButton,
          sendButtonLayout);
    }
    // The failed id is converted to its resource name, e.g. one ending in "sendButtonLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
