/*
 * Builds or wraps the contacts_item layout and gives typed access to its six child views plus the
 * LinearLayout root. The children are a checkbox image, name and phone text views, a clickable
 * LinearLayout, a separator and a user-in-system image. Both inflate overloads route through bind.
 * bind resolves the children by id in declaration order and aborts at the first one not found. A
 * returned binding therefore has every field non-null; the fields are final, so one instance stays
 * tied to one inflated row.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

public final class ContactsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView contactNameTextView;

  @NonNull
  public final TextView contactPhoneTextView;

  @NonNull
  public final LinearLayout contactsItemClickableView;

  /**
   * Declared as a plain View, so any view class carrying the separator id satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final ImageView userInSystemImageView;

  private ContactsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkbox,
      @NonNull TextView contactNameTextView, @NonNull TextView contactPhoneTextView,
      @NonNull LinearLayout contactsItemClickableView, @NonNull View separator,
      @NonNull ImageView userInSystemImageView) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.contactNameTextView = contactNameTextView;
    this.contactPhoneTextView = contactPhoneTextView;
    this.contactsItemClickableView = contactsItemClickableView;
    this.separator = separator;
    this.userInSystemImageView = userInSystemImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView means the row is added to parent only
    // when attachToParent is true. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.contacts_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run checkbox, name, phone, clickable view, separator, user image; the first null
      // breaks out. For example, if both the phone text view and the separator are absent, only
      // contactPhoneTextView is reported.
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.contactNameTextView;
      TextView contactNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactNameTextView == null) {
        break missingId;
      }

      id = R.id.contactPhoneTextView;
      TextView contactPhoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoneTextView == null) {
        break missingId;
      }

      // This LinearLayout is found by id among the root's descendants and is a different object
      // from rootView, even though both are LinearLayouts.
      id = R.id.contactsItemClickableView;
      LinearLayout contactsItemClickableView = ViewBindings.findChildViewById(rootView, id);
      if (contactsItemClickableView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The resource id uses the snake_case name user_in_system_image_view while the field is
      // userInSystemImageView, so a search by one spelling will not find the other.
      id = R.id.user_in_system_image_view;
      ImageView userInSystemImageView = ViewBindings.findChildViewById(rootView, id);
      if (userInSystemImageView == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all six lookups succeed. A wrong root
      // class is therefore detected after any missing-child error.
      return new ContactsItemBinding((LinearLayout) rootView, checkbox, contactNameTextView,
          contactPhoneTextView, contactsItemClickableView, separator, userInSystemImageView);
    }
    // id holds the last lookup attempted, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
