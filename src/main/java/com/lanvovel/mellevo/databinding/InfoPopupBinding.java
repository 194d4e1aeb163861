/*
 * Binds the info_popup layout, a FittingToDecorView root holding title, body and close TextViews,
 * to non-null fields. inflate passes the inflated root to bind. bind looks up the three children
 * by ID in a fixed order and throws NullPointerException naming the first ID not found; otherwise
 * it calls the private constructor.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ui.activity.decor.FittingToDecorView;
import ic.android.ui.view.text.TextView;

public final class InfoPopupBinding implements ViewBinding {
  @NonNull
  private final FittingToDecorView rootView;

  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * All three child parameters share one type, so their order here and in the call in bind must
   * stay aligned; a swap would still compile.
   */
  private InfoPopupBinding(@NonNull FittingToDecorView rootView, @NonNull TextView bodyTextView,
      @NonNull TextView closeButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bodyTextView = bodyTextView;
    this.closeButton = closeButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FittingToDecorView getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null for addView. The root is inflated against
   * parent only for layout parameters.
   */
  @NonNull
  public static InfoPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.info_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id holds the ID under lookup so that a break leaves it naming the missing view.
      id = R.id.bodyTextView;
      TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FittingToDecorView.
      return new InfoPopupBinding((FittingToDecorView) rootView, bodyTextView, closeButton,
          titleTextView);
    }
    // For example, a missing closeButton gives a message ending with ":id/closeButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
