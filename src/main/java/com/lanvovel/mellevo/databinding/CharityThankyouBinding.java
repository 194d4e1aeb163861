/*
 * Builds or wraps the charity_thankyou layout and exposes its root LinearLayout and its
 * closeButton view as typed fields. Both inflate overloads end in bind. bind looks up the one
 * required child and throws if it is absent, so a returned instance holds non-null views. The
 * single-argument inflate passes no parent and no attach.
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

import com.lanvovel.mellevo.R;

import ic.android.ui.view.text.TextView;

public final class CharityThankyouBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeButton;

  private CharityThankyouBinding(@NonNull LinearLayout rootView, @NonNull TextView closeButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharityThankyouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CharityThankyouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it without adding the view. The add happens only when attachToParent is true, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.charity_thankyou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharityThankyouBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a LinearLayout; any other root class
      // throws ClassCastException here.
      return new CharityThankyouBinding((LinearLayout) rootView, closeButton);
    }
    // Reached only through the break, with id still holding the failed lookup (here
    // R.id.closeButton). Its resource name becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
