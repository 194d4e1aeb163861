/*
 * Wraps the pager_item layout, whose FrameLayout root also serves as the card view, so only one
 * lookup by id is needed. inflate produces the root and passes it to bind. bind checks for the
 * image child and builds the holder, or it throws naming the missing id.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

public final class PagerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, because bind fills both from the root.
   */
  @NonNull
  public final FrameLayout card;

  @NonNull
  public final ImageView imageView;

  private PagerItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout card,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.card = card;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any id is set. A root that is not a FrameLayout therefore throws
      // ClassCastException, not the missing-view error.
      FrameLayout card = (FrameLayout) rootView;

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new PagerItemBinding((FrameLayout) rootView, card, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
