/*
 * Holds typed references to a LinearLayout root containing an ExpandableListView and an included
 * toolbar, which is wrapped in a ToolbarBinding. The inflate overloads inflate the catalog details
 * layout and hand its root to bind. bind finds the list first and the toolbar second, and fails at
 * the first one that is absent.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

public final class LayoutButaCatalogDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView expListView;

  @NonNull
  public final ToolbarBinding include;

  private LayoutButaCatalogDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView expListView, @NonNull ToolbarBinding include) {
    this.rootView = rootView;
    this.expListView = expListView;
    this.include = include;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutButaCatalogDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutButaCatalogDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_buta_catalog_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutButaCatalogDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.expListView;
      ExpandableListView expListView = ViewBindings.findChildViewById(rootView, id);
      if (expListView == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      // The root is cast without a check, so binding a view whose root is not a LinearLayout
      // throws ClassCastException even after both children were found.
      return new LayoutButaCatalogDetailsBinding((LinearLayout) rootView, expListView,
          binding_include);
    }
    // getResourceName turns the failing id into its full package:type/entry name, for example one
    // ending in id/expListView if the list was absent. Only that first missing view is reported,
    // because the lookups stop at the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
