/*
 * Holds typed references to a LinearLayout root with a ViewPager, a TabLayout and an included
 * toolbar wrapped in a ToolbarBinding. Both inflate overloads end in bind. bind looks each child
 * up in a fixed order and either returns an instance whose public fields are all non-null or
 * throws naming the first missing id.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lanvovel.mellevo.R;
import com.google.android.material.tabs.TabLayout;

public final class LayoutButaBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager butaPager;

  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final TabLayout tabButaLayout;

  private LayoutButaBarBinding(@NonNull LinearLayout rootView, @NonNull ViewPager butaPager,
      @NonNull ToolbarBinding include, @NonNull TabLayout tabButaLayout) {
    this.rootView = rootView;
    this.butaPager = butaPager;
    this.include = include;
    this.tabButaLayout = tabButaLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutButaBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutButaBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root rather than
    // parent, while parent still supplies layout params. Attaching is then done by hand, so
    // passing attachToParent true with a null parent throws a NullPointerException on addView.
    View root = inflater.inflate(R.layout.layout_buta_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutButaBarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it naming the view that was not found. The
    // code after this block turns that id into the error message.
    missingId: {
      id = R.id.buta_pager;
      ViewPager butaPager = ViewBindings.findChildViewById(rootView, id);
      if (butaPager == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.tab_buta_layout;
      TabLayout tabButaLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabButaLayout == null) {
        break missingId;
      }

      return new LayoutButaBarBinding((LinearLayout) rootView, butaPager, binding_include,
          tabButaLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
