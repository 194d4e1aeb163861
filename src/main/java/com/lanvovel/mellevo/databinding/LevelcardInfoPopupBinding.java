/*
 * Holds typed references to a level card info popup: a LinearLayout root with a body text view and
 * a close button. bind finds the body first and the close button second, and throws naming the
 * first absent id.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

public final class LevelcardInfoPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bodyTextView;

  /**
   * closeButton uses ic.android.ui.view.text.TextView while bodyTextView uses the platform
   * android.widget.TextView imported above. The fully qualified name keeps the two types apart in
   * one file.
   */
  @NonNull
  public final ic.android.ui.view.text.TextView closeButton;

  private LevelcardInfoPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView bodyTextView,
      @NonNull ic.android.ui.view.text.TextView closeButton) {
    this.rootView = rootView;
    this.bodyTextView = bodyTextView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelcardInfoPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevelcardInfoPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.levelcard_info_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelcardInfoPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bodyTextView;
      TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      // The declared type of closeButton drives the generic lookup's cast. A view with this id of
      // any other class therefore throws ClassCastException here instead of taking the missing-id
      // path.
      ic.android.ui.view.text.TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      return new LevelcardInfoPopupBinding((LinearLayout) rootView, bodyTextView, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
