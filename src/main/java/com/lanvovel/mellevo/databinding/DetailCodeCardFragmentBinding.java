/*
 * Binds detail_code_card_fragment: a RelativeLayout root holding an ImageView and a RelativeLayout
 * container. inflate creates the layout and calls bind, which finds the two children in order and
 * then reuses the root as rootClickNoting. If either child is missing, bind throws with that
 * view's resource name.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

public final class DetailCodeCardFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView codePdf417;

  @NonNull
  public final RelativeLayout containerCode;

  @NonNull
  public final RelativeLayout rootClickNoting;

  private DetailCodeCardFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView codePdf417, @NonNull RelativeLayout containerCode,
      @NonNull RelativeLayout rootClickNoting) {
    this.rootView = rootView;
    this.codePdf417 = codePdf417;
    this.containerCode = containerCode;
    this.rootClickNoting = rootClickNoting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailCodeCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailCodeCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root. A true attachToParent
    // attaches it through addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.detail_code_card_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailCodeCardFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // If code_pdf417 is missing, the checks stop there and container_code is never looked up, so
    // only the first absent view is reported.
    missingId: {
      id = R.id.code_pdf417;
      ImageView codePdf417 = ViewBindings.findChildViewById(rootView, id);
      if (codePdf417 == null) {
        break missingId;
      }

      id = R.id.container_code;
      RelativeLayout containerCode = ViewBindings.findChildViewById(rootView, id);
      if (containerCode == null) {
        break missingId;
      }

      // No lookup is done here: this is the same object as rootView, so both getRoot and
      // rootClickNoting require the root to be a RelativeLayout.
      RelativeLayout rootClickNoting = (RelativeLayout) rootView;

      return new DetailCodeCardFragmentBinding((RelativeLayout) rootView, codePdf417, containerCode,
          rootClickNoting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
