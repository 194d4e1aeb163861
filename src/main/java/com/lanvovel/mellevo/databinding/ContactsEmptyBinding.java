/*
 * Builds or wraps the contacts_empty layout, whose entire tree is a single TextView. With no
 * children to find, bind only checks for null and casts the root. The binding's one field is that
 * root.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovel.mellevo.R;

public final class ContactsEmptyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ContactsEmptyBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is attached to parent only when attachToParent is true, which then needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.contacts_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsEmptyBinding bind(@NonNull View rootView) {
    // Without child lookups nothing else would reject a null root, so this check gives a
    // NullPointerException with message "rootView" at the call.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root to be a TextView, otherwise ClassCastException.
    return new ContactsEmptyBinding((TextView) rootView);
  }
}
