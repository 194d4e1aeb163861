/*
 * Binds the vh_home_optional_banner layout, whose root is a CardView, to three typed child views:
 * a description text, a proportionally scaled image and a bold title. inflate always inflates the
 * layout detached, adds the root to the parent only on request, and then calls bind. bind finds
 * the three children by id and throws a NullPointerException naming the first id it cannot find.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.views.TextViewMuseoBold;

import ic.android.ui.view.ProportionallyScaledImageView;

/**
 * A view binding for the vh_home_optional_banner layout to get a typed reference
 * to the views within the layout.
 */
public final class VhHomeOptionalBannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView buttonDescriptionTextView;

  @NonNull
  public final ProportionallyScaledImageView buttonImageView;

  @NonNull
  public final TextViewMuseoBold buttonTitleTextView;

  private VhHomeOptionalBannerBinding(@NonNull CardView rootView,
      @NonNull TextView buttonDescriptionTextView,
      @NonNull ProportionallyScaledImageView buttonImageView,
      @NonNull TextViewMuseoBold buttonTitleTextView) {
    this.rootView = rootView;
    this.buttonDescriptionTextView = buttonDescriptionTextView;
    this.buttonImageView = buttonImageView;
    this.buttonTitleTextView = buttonTitleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhHomeOptionalBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhHomeOptionalBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that a given parent supplies layout params only; the addView
    // below does the attaching. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.vh_home_optional_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhHomeOptionalBannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Checks run description, then image, then title. For example, if both buttonImageView and
    // buttonTitleTextView are absent, the message names buttonImageView.
    missingId: {
      id = R.id.buttonDescriptionTextView;
      TextView buttonDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (buttonDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.buttonImageView;
      ProportionallyScaledImageView buttonImageView = ViewBindings.findChildViewById(rootView, id);
      if (buttonImageView == null) {
        break missingId;
      }

      id = R.id.buttonTitleTextView;
      TextViewMuseoBold buttonTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (buttonTitleTextView == null) {
        break missingId;
      }

      // The CardView cast happens only after all three lookups succeed, and it throws
      // ClassCastException if rootView is not a CardView.
      return new VhHomeOptionalBannerBinding((CardView) rootView, buttonDescriptionTextView,
          buttonImageView, buttonTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
