/*
 * Wraps the magnified_barcode_popup layout, whose root view is itself the barcode image. No child
 * lookup is needed, and both the root and barCodeImageView refer to that single
 * ProportionallyScaledImageView.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovel.mellevo.R;

import ic.android.ui.view.ProportionallyScaledImageView;

public final class MagnifiedBarcodePopupBinding implements ViewBinding {
  @NonNull
  private final ProportionallyScaledImageView rootView;

  @NonNull
  public final ProportionallyScaledImageView barCodeImageView;

  private MagnifiedBarcodePopupBinding(@NonNull ProportionallyScaledImageView rootView,
      @NonNull ProportionallyScaledImageView barCodeImageView) {
    this.rootView = rootView;
    this.barCodeImageView = barCodeImageView;
  }

  @Override
  @NonNull
  public ProportionallyScaledImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MagnifiedBarcodePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MagnifiedBarcodePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.magnified_barcode_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MagnifiedBarcodePopupBinding bind(@NonNull View rootView) {
    // The annotation does not block null at run time, and casting null would succeed and yield a
    // binding with null fields, so bind rejects it here with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException at this cast.
    ProportionallyScaledImageView barCodeImageView = (ProportionallyScaledImageView) rootView;

    return new MagnifiedBarcodePopupBinding((ProportionallyScaledImageView) rootView, barCodeImageView);
  }
}
