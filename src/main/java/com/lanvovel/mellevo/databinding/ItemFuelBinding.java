/*
 * Wraps the views of the item_fuel layout, a check image, an item_service container and a
 * text_service label, as final fields under a LinearLayout root. Both inflate methods end in bind,
 * and a caller with an already inflated view can call bind directly. bind looks up each child by
 * id and fails on the first one it cannot find.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.views.TextViewMuseoMiddle;

public final class ItemFuelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final LinearLayout itemService;

  @NonNull
  public final TextViewMuseoMiddle textService;

  private ItemFuelBinding(@NonNull LinearLayout rootView, @NonNull ImageView check,
      @NonNull LinearLayout itemService, @NonNull TextViewMuseoMiddle textService) {
    this.rootView = rootView;
    this.check = check;
    this.itemService = itemService;
    this.textService = textService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFuelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFuelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching. The root gets layout
    // params from parent but is added by hand below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_fuel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFuelBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this block to the throw below, so only the first missing
    // view in order is named. If check and text_service are both absent, the error names check.
    missingId: {
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.item_service;
      LinearLayout itemService = ViewBindings.findChildViewById(rootView, id);
      if (itemService == null) {
        break missingId;
      }

      id = R.id.text_service;
      TextViewMuseoMiddle textService = ViewBindings.findChildViewById(rootView, id);
      if (textService == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException
      // here.
      return new ItemFuelBinding((LinearLayout) rootView, check, itemService, textService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
