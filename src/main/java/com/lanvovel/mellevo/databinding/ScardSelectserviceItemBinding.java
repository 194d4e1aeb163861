/*
 * Binds the scard_selectservice_item layout: an ic.android.ui LinearLayout root with a
 * selected-indicator image, a service logo image and a service name text. The inflate overloads
 * build the tree and pass it to bind. bind finds the three children once and throws if one is
 * absent. The resulting references are final and never change.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ui.view.layout.linear.LinearLayout;
import ic.android.ui.view.text.TextView;

@SuppressWarnings("all")
public final class ScardSelectserviceItemBinding implements ViewBinding {
  /**
   * This is the imported ic.android.ui LinearLayout, not the platform class; bind's cast to it
   * fails with ClassCastException for any other root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView selectedIndicator;

  @NonNull
  public final ImageView serviceLogoImageView;

  @NonNull
  public final TextView serviceNameTextView;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ScardSelectserviceItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView selectedIndicator, @NonNull ImageView serviceLogoImageView,
      @NonNull TextView serviceNameTextView) {
    this.rootView = rootView;
    this.selectedIndicator = selectedIndicator;
    this.serviceLogoImageView = serviceLogoImageView;
    this.serviceNameTextView = serviceNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScardSelectserviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScardSelectserviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root is never added twice; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.scard_selectservice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScardSelectserviceItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id tracks the current lookup, so a break names the first missing child. The checks run in
    // the order selectedIndicator, serviceLogoImageView, serviceNameTextView.
    missingId: {
      id = R.id.selectedIndicator;
      ImageView selectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectedIndicator == null) {
        break missingId;
      }

      id = R.id.serviceLogoImageView;
      ImageView serviceLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (serviceLogoImageView == null) {
        break missingId;
      }

      id = R.id.serviceNameTextView;
      TextView serviceNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceNameTextView == null) {
        break missingId;
      }

      return new ScardSelectserviceItemBinding((LinearLayout) rootView, selectedIndicator,
          serviceLogoImageView, serviceNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
