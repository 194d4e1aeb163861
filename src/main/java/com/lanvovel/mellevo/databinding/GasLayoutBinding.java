/*
 * View binding for gas_layout: inflate creates the layout and hands its root to bind, which finds
 * the grid child by id and throws at once if it is absent. bind casts the root to LinearLayout, so
 * the layout's root must be one. The result exposes the root and the grid.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.views.CustomGridView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Typed handle to the fuel grid of gas_layout; StationBinding binds this layout through its gas
 * include.
 */
public final class GasLayoutBinding implements ViewBinding {
  @NotNull
  private final LinearLayout rootView;

  @NotNull
  public final CustomGridView gridView;

  private GasLayoutBinding(@NotNull LinearLayout rootView, @NotNull CustomGridView gridView) {
    this.rootView = rootView;
    this.gridView = gridView;
  }

  @Override
  @NotNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static GasLayoutBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static GasLayoutBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards still applies the parent's
    // layout params, and returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.gas_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static GasLayoutBinding bind(@NotNull View rootView) {
    int id = R.id.gridView;
    // Only the children of rootView are searched, not rootView itself.
    CustomGridView gridView = ViewBindings.findChildViewById(rootView, id);
    if (gridView == null) {
      // The message names the missing view by its resource name, looked up from rootView's
      // resources.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root of any other type throws ClassCastException here.
    return new GasLayoutBinding((LinearLayout) rootView, gridView);
  }
}
