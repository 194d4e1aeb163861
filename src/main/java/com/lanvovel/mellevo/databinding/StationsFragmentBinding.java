/*
 * Binds the stations_fragment layout, a LinearLayout root holding an included toolbar and a
 * RecyclerView named rv. bind finds the include by id and wraps it in a ToolbarBinding, so the
 * toolbar's own views are reached through the include field rather than directly.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

public final class StationsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a view: it is built by ToolbarBinding.bind from the view that carries
   * the include id.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final RecyclerView rv;

  private StationsFragmentBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding include,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.include = include;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StationsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stations_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StationsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // ToolbarBinding.bind casts the included view to Toolbar and requires its toolbarContainer;
      // if that is absent it throws naming toolbarContainer, before rv is ever checked.
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The LinearLayout cast of the root happens only after both lookups, so a root of another
      // class passes them and then throws ClassCastException.
      return new StationsFragmentBinding((LinearLayout) rootView, binding_include, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
