/*
 * Binds the terms_prog_fragment layout, a RelativeLayout root holding an included toolbar and a
 * TextViewMuseo. bind wraps the include in a ToolbarBinding, takes rootClickNoting as the root
 * itself and looks up textView by id, throwing with the name of the first missing id.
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
import com.lanvovel.mellevo.views.TextViewMuseo;

public final class TermsProgFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToolbarBinding include;

  /**
   * Holds the same object as rootView and getRoot: bind assigns it by casting the root, with no
   * lookup.
   */
  @NonNull
  public final RelativeLayout rootClickNoting;

  @NonNull
  public final TextViewMuseo textView;

  private TermsProgFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ToolbarBinding include,
      @NonNull RelativeLayout rootClickNoting, @NonNull TextViewMuseo textView) {
    this.rootView = rootView;
    this.include = include;
    this.rootClickNoting = rootClickNoting;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsProgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsProgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.terms_prog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsProgFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Failures inside the included toolbar surface from ToolbarBinding.bind with its own
      // message, before textView is checked.
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      // No id is assigned for this step because it cannot fail by absence; a root that is not a
      // RelativeLayout throws ClassCastException here instead.
      RelativeLayout rootClickNoting = (RelativeLayout) rootView;

      id = R.id.textView;
      TextViewMuseo textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new TermsProgFragmentBinding((RelativeLayout) rootView, binding_include,
          rootClickNoting, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
