/*
 * Binds the scard_selectservice_popup layout: a platform LinearLayout root holding an
 * ic.android.ui FrameLayout named handle and a GridLayout of services. The inflate overloads
 * create the tree and call bind, which finds both children once and throws for the first one that
 * is absent.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ui.view.layout.frame.FrameLayout;

@SuppressWarnings("all")
public final class ScardSelectservicePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the ic.android.ui FrameLayout from the imports; the layout must use that class for
   * this id, or bind's typed assignment throws.
   */
  @NonNull
  public final FrameLayout handle;

  @NonNull
  public final GridLayout servicesGridLayout;

  private ScardSelectservicePopupBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout handle, @NonNull GridLayout servicesGridLayout) {
    this.rootView = rootView;
    this.handle = handle;
    this.servicesGridLayout = servicesGridLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScardSelectservicePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScardSelectservicePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the add happens below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.scard_selectservice_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScardSelectservicePopupBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // handle is checked first, so if both children are missing the message names handle, not
    // servicesGridLayout.
    missingId: {
      id = R.id.handle;
      FrameLayout handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.servicesGridLayout;
      GridLayout servicesGridLayout = ViewBindings.findChildViewById(rootView, id);
      if (servicesGridLayout == null) {
        break missingId;
      }

      return new ScardSelectservicePopupBinding((LinearLayout) rootView, handle,
          servicesGridLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
