/*
 * Binds the scard_info_service layout: a FrameLayout root holding a RoundLinearProgressBar, an
 * amount TextView, a service logo ImageView and a service name TextView. Either inflate overload
 * creates the tree from R.layout.scard_info_service and calls bind. bind finds the four children
 * once and throws on the first absent one. bind also accepts a root inflated elsewhere.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ui.view.progress.roundlinear.RoundLinearProgressBar;

@SuppressWarnings("all")
public final class ScardInfoServiceBinding implements ViewBinding {
  /**
   * This is android.widget.FrameLayout, as imported; getRoot returns this same object on every
   * call.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundLinearProgressBar amountProgressBar;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final ImageView serviceLogoView;

  @NonNull
  public final TextView serviceNameTextView;

  /**
   * Only bind calls this, after all four lookups have returned non-null views.
   */
  private ScardInfoServiceBinding(@NonNull FrameLayout rootView,
      @NonNull RoundLinearProgressBar amountProgressBar, @NonNull TextView amountTextView,
      @NonNull ImageView serviceLogoView, @NonNull TextView serviceNameTextView) {
    this.rootView = rootView;
    this.amountProgressBar = amountProgressBar;
    this.amountTextView = amountTextView;
    this.serviceLogoView = serviceLogoView;
    this.serviceNameTextView = serviceNameTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScardInfoServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScardInfoServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params. Adding the root is left to
    // the flag, so the parent must be non-null when the flag is true.
    View root = inflater.inflate(R.layout.scard_info_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScardInfoServiceBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A break leaves id at the first child not found; success returns from within the block, so
    // the code after it runs only on failure.
    missingId: {
      id = R.id.amountProgressBar;
      RoundLinearProgressBar amountProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (amountProgressBar == null) {
        break missingId;
      }

      id = R.id.amountTextView;
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.serviceLogoView;
      ImageView serviceLogoView = ViewBindings.findChildViewById(rootView, id);
      if (serviceLogoView == null) {
        break missingId;
      }

      id = R.id.serviceNameTextView;
      TextView serviceNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceNameTextView == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a FrameLayout, otherwise it throws
      // ClassCastException.
      return new ScardInfoServiceBinding((FrameLayout) rootView, amountProgressBar, amountTextView,
          serviceLogoView, serviceNameTextView);
    }
    // For example, if serviceLogoView is missing, id still equals R.id.serviceLogoView and the
    // message gives its full package:id/serviceLogoView name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
