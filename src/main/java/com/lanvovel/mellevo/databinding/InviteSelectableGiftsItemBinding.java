/*
 * Binds the invite_selectable_gifts_item layout, whose LinearLayout root doubles as the clickable
 * area and contains an image and a name text view. inflate delegates to bind, which takes the
 * clickable view from the root itself. It searches the descendants for the other two and throws a
 * NullPointerException naming the first one missing.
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

public final class InviteSelectableGiftsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout selectableGiftClickableView;

  @NonNull
  public final ImageView selectableGiftImageView;

  @NonNull
  public final TextView selectableGiftNameTextView;

  private InviteSelectableGiftsItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout selectableGiftClickableView,
      @NonNull ImageView selectableGiftImageView, @NonNull TextView selectableGiftNameTextView) {
    this.rootView = rootView;
    this.selectableGiftClickableView = selectableGiftClickableView;
    this.selectableGiftImageView = selectableGiftImageView;
    this.selectableGiftNameTextView = selectableGiftNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteSelectableGiftsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteSelectableGiftsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater give the root layout parameters for
    // that container. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.invite_selectable_gifts_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteSelectableGiftsItemBinding bind(@NonNull View rootView) {
    // The clickable view is the root itself, cast rather than searched, so
    // selectableGiftClickableView and getRoot() return the same object. This cast runs before any
    // lookup and throws ClassCastException for a root that is not a LinearLayout.
    LinearLayout selectableGiftClickableView = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.selectableGiftImageView;
      ImageView selectableGiftImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectableGiftImageView == null) {
        break missingId;
      }

      id = R.id.selectableGiftNameTextView;
      TextView selectableGiftNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectableGiftNameTextView == null) {
        break missingId;
      }

      return new InviteSelectableGiftsItemBinding((LinearLayout) rootView,
          selectableGiftClickableView, selectableGiftImageView, selectableGiftNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
