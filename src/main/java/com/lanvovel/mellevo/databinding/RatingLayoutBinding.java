/*
 * Binds the rating_layout tree, whose root must be a RelativeLayout, to its rating bar and text
 * view so callers can read and set them directly. inflate builds the tree and passes it to bind,
 * which fails fast with the resource name of the first missing child.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.views.TextViewMuseoMiddle;

public final class RatingLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RatingBar ratingBar1;

  @NonNull
  public final TextViewMuseoMiddle textViewMuseoMiddle;

  private RatingLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RatingBar ratingBar1,
      @NonNull TextViewMuseoMiddle textViewMuseoMiddle) {
    this.rootView = rootView;
    this.ratingBar1 = ratingBar1;
    this.textViewMuseoMiddle = textViewMuseoMiddle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.rating_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ratingBar1;
      // Looked up before the text view, so when both are missing the error names ratingBar1.
      RatingBar ratingBar1 = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar1 == null) {
        break missingId;
      }

      id = R.id.textViewMuseoMiddle;
      TextViewMuseoMiddle textViewMuseoMiddle = ViewBindings.findChildViewById(rootView, id);
      if (textViewMuseoMiddle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new RatingLayoutBinding((RelativeLayout) rootView, ratingBar1, textViewMuseoMiddle);
    }
    // If ratingBar1 is found and textViewMuseoMiddle is not, id still holds
    // R.id.textViewMuseoMiddle when the block is left, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
