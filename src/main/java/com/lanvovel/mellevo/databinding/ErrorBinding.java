/*
 * Binds the error layout, a FrameLayout root holding a popup container, an icon and a primary text
 * view from the ic.android text package rather than android.widget. inflate and bind yield the
 * same binding, except that inflate also creates and optionally attaches the tree. bind checks the
 * three children in order and throws with the first missing id's name.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ui.view.text.TextView;

public final class ErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout errorMessagePopupView;

  @NonNull
  public final ImageView iconView;

  /**
   * Typed as the ic.android TextView, so callers use that class's API, not
   * android.widget.TextView's.
   */
  @NonNull
  public final ic.android.ui.view.text.TextView primaryTextView;

  private ErrorBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout errorMessagePopupView, @NonNull ImageView iconView,
      @NonNull ic.android.ui.view.text.TextView primaryTextView) {
    this.rootView = rootView;
    this.errorMessagePopupView = errorMessagePopupView;
    this.iconView = iconView;
    this.primaryTextView = primaryTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; attaching happens only through addView when asked.
    View root = inflater.inflate(R.layout.error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // errorMessagePopupView is a child of the root, not the root itself, so it is searched for
      // like the others.
      LinearLayout errorMessagePopupView = ViewBindings.findChildViewById(rootView, R.id.errorMessagePopupView);
      if (errorMessagePopupView == null) {
        id = R.id.errorMessagePopupView;
        break missingId;
      }

      ImageView iconView = ViewBindings.findChildViewById(rootView, R.id.iconView);
      if (iconView == null) {
        id = R.id.iconView;
        break missingId;
      }

      ic.android.ui.view.text.TextView primaryTextView = ViewBindings.findChildViewById(rootView, R.id.primary_text_view);
      if (primaryTextView == null) {
        id = R.id.primary_text_view;
        break missingId;
      }

      // The root is cast to FrameLayout only after all three lookups succeed.
      return new ErrorBinding((FrameLayout) rootView, errorMessagePopupView, iconView,
          primaryTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
