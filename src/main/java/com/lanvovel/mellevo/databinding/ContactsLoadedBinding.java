/*
 * Builds or wraps the contacts_loaded layout and exposes its LinearLayout root with four children.
 * These are a clearButton text view, a CarrierView content container, a top-bar LinearLayout and a
 * searchTextField. Both inflate overloads delegate to bind. bind looks the children up by id in
 * that order and stops at the first missing one with a NullPointerException naming it. A
 * successful call returns a binding whose four child fields and root are all non-null.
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

import ic.android.ui.view.edittext.EditText;
import ic.android.ui.viewcarrier.CarrierView;

public final class ContactsLoadedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clearButton;

  @NonNull
  public final CarrierView contactsContentLayoutContainer;

  @NonNull
  public final LinearLayout loadedContactsTopBar;

  /**
   * EditText here is the ic.android.ui.view.edittext class from the imports, not the platform
   * widget. A platform EditText with this id would fail the cast on lookup.
   */
  @NonNull
  public final EditText searchTextField;

  private ContactsLoadedBinding(@NonNull LinearLayout rootView, @NonNull TextView clearButton,
      @NonNull CarrierView contactsContentLayoutContainer,
      @NonNull LinearLayout loadedContactsTopBar, @NonNull EditText searchTextField) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.contactsContentLayoutContainer = contactsContentLayoutContainer;
    this.loadedContactsTopBar = loadedContactsTopBar;
    this.searchTextField = searchTextField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsLoadedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsLoadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params during inflation. It receives the view through addView only
    // when attachToParent is true, so a null parent is allowed only with attachToParent false.
    View root = inflater.inflate(R.layout.contacts_loaded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsLoadedBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Order matters for the error: clearButton is checked first, then the container, top bar and
      // search field.
      id = R.id.clearButton;
      TextView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.contactsContentLayoutContainer;
      CarrierView contactsContentLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactsContentLayoutContainer == null) {
        break missingId;
      }

      id = R.id.loadedContactsTopBar;
      LinearLayout loadedContactsTopBar = ViewBindings.findChildViewById(rootView, id);
      if (loadedContactsTopBar == null) {
        break missingId;
      }

      id = R.id.searchTextField;
      // The assignment casts the generic lookup result to this EditText class. A view with this id
      // of another class raises ClassCastException rather than the missing-view error.
      EditText searchTextField = ViewBindings.findChildViewById(rootView, id);
      if (searchTextField == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast runs only after all four children have been
      // found.
      return new ContactsLoadedBinding((LinearLayout) rootView, clearButton,
          contactsContentLayoutContainer, loadedContactsTopBar, searchTextField);
    }
    // Reached only by break, so id is whichever of the four lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
