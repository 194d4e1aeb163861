/*
 * Binds data_processing_info_fragment: a RelativeLayout root containing an included toolbar
 * layout. bind finds the include by ID and wraps it in a ToolbarBinding. The root is exposed
 * twice, through getRoot and as rootClickNoting.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

public final class DataProcessingInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Named after the include's ID; it holds the toolbar's nested binding, not a View.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final RelativeLayout rootClickNoting;

  private DataProcessingInfoFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarBinding include, @NonNull RelativeLayout rootClickNoting) {
    this.rootView = rootView;
    this.include = include;
    this.rootClickNoting = rootClickNoting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataProcessingInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataProcessingInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.data_processing_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataProcessingInfoFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // This is the only lookup, so R.id.include is the only ID the exception below can report.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      // Taken from the root itself, so it cannot be missing; it is the same object that getRoot
      // returns.
      RelativeLayout rootClickNoting = (RelativeLayout) rootView;

      return new DataProcessingInfoFragmentBinding((RelativeLayout) rootView, binding_include,
          rootClickNoting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
