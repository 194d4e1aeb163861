/*
 * Binds the toolbar_simple_with_faq layout, whose RelativeLayout root holds two ImageViews with
 * the IDs faq and imageView. inflate builds the tree and calls bind. bind requires both images,
 * reporting the first absent ID through a NullPointerException, and stores the root twice, as
 * rootView and as toolbarSimple.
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

public final class ToolbarSimpleWithFaqBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView faq;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout toolbarSimple;

  private ToolbarSimpleWithFaqBinding(@NonNull RelativeLayout rootView, @NonNull ImageView faq,
      @NonNull ImageView imageView, @NonNull RelativeLayout toolbarSimple) {
    this.rootView = rootView;
    this.faq = faq;
    this.imageView = imageView;
    this.toolbarSimple = toolbarSimple;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSimpleWithFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSimpleWithFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens afterwards and
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.toolbar_simple_with_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSimpleWithFaqBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run faq first, then imageView; if neither exists, the message names faq, since the
    // block exits at the first null.
    missingId: {
      id = R.id.faq;
      ImageView faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root itself, cast after both image lookups succeed, so a non-RelativeLayout root fails
      // with ClassCastException only once both IDs are found.
      RelativeLayout toolbarSimple = (RelativeLayout) rootView;

      return new ToolbarSimpleWithFaqBinding((RelativeLayout) rootView, faq, imageView,
          toolbarSimple);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
