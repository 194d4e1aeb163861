/*
 * Wraps the charity_blago_terms layout, whose root must be a LinearLayout, with typed references
 * to its back button, scroll view and title bar. Both inflate overloads end in bind. bind looks up
 * each required child by ID and either builds the binding or throws an exception naming the first
 * ID it could not find. The fields are final, so one binding always points at the same view tree.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

public final class CharityBlagoTermsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FrameLayout titleBar;

  /**
   * Only bind calls this, and only after all three lookups have returned non-null views.
   */
  private CharityBlagoTermsBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull ScrollView scrollView, @NonNull FrameLayout titleBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharityBlagoTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only so the inflater can build matching layout params, and the root is
   * added by hand afterwards. When attachToParent is true, parent must be non-null or addView
   * throws.
   */
  @NonNull
  public static CharityBlagoTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.charity_blago_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharityBlagoTermsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CharityBlagoTermsBinding((LinearLayout) rootView, backButton, scrollView,
          titleBar);
    }
    // This line is reached only through a break, so id names the failed lookup. For example, if
    // backButton is found but scrollView is not, the message reports R.id.scrollView's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
