/*
 * Binds the faq_fragment layout: a LinearLayout root with a company_phone container, a
 * RecyclerView and an included toolbar wrapped in its own ToolbarBinding. bind walks the ids in
 * order, building the nested toolbar binding as soon as the include is found, and throws with the
 * first missing id's resource name.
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

public final class FaqFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout companyPhone;

  /**
   * Views inside the toolbar are reached through this nested binding, not through fields here.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final RecyclerView rv;

  private FaqFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout companyPhone, @NonNull ToolbarBinding include,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.companyPhone = companyPhone;
    this.include = include;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that addView below is the only attach path; a true flag with a
    // null parent throws there.
    View root = inflater.inflate(R.layout.faq_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      LinearLayout companyPhone = ViewBindings.findChildViewById(rootView, R.id.company_phone);
      if (companyPhone == null) {
        id = R.id.company_phone;
        break missingId;
      }

      View include = ViewBindings.findChildViewById(rootView, R.id.include);
      if (include == null) {
        id = R.id.include;
        break missingId;
      }
      // This runs before rv is looked up, so any exception from ToolbarBinding.bind surfaces
      // before rv is checked.
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      RecyclerView rv = ViewBindings.findChildViewById(rootView, R.id.rv);
      if (rv == null) {
        id = R.id.rv;
        break missingId;
      }

      // No adapter or layout manager is set here; the binding only hands out the RecyclerView.
      return new FaqFragmentBinding((LinearLayout) rootView, companyPhone, binding_include, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
