/*
 * Builds or wraps the contacts layout, exposing the root LinearLayout, a backButton image and a
 * CarrierView named contactsLayoutContainer. inflate creates the tree and passes it to bind. bind
 * checks backButton first and contactsLayoutContainer second. The first missing child aborts with
 * a NullPointerException naming it; otherwise all three views are stored in final fields.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ui.viewcarrier.CarrierView;

public final class ContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final CarrierView contactsLayoutContainer;

  private ContactsBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull CarrierView contactsLayoutContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contactsLayoutContainer = contactsLayoutContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to compute layout params here. Attaching is done separately below and
    // only when attachToParent is true, with parent then required to be non-null.
    View root = inflater.inflate(R.layout.contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // findChildViewById is generic, so its result is cast to CarrierView at this assignment. A
      // view with this id of another class gives ClassCastException, not null.
      id = R.id.contactsLayoutContainer;
      CarrierView contactsLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactsLayoutContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ContactsBinding((LinearLayout) rootView, backButton, contactsLayoutContainer);
    }
    // id names the lookup that returned null, e.g. R.id.contactsLayoutContainer when only the
    // container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
