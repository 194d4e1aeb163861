/*
 * Binds the widget_copy_coupon_number layout, a FrameLayout root holding one required text view,
 * messageTextView. inflate creates the tree, and bind checks that the view is present and wraps
 * it.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ui.view.text.TextView;

public final class WidgetCopyCouponNumberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView messageTextView;

  private WidgetCopyCouponNumberBinding(@NonNull FrameLayout rootView,
      @NonNull TextView messageTextView) {
    this.rootView = rootView;
    this.messageTextView = messageTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCopyCouponNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCopyCouponNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_copy_coupon_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCopyCouponNumberBinding bind(@NonNull View rootView) {
    // With a single required view, the lookup is checked directly instead of through a labelled
    // block. The id is repeated in the error path because no variable holds it.
    TextView messageTextView = ViewBindings.findChildViewById(rootView, R.id.messageTextView);
    if (messageTextView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.messageTextView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the layout root is a FrameLayout. Otherwise it throws ClassCastException,
    // even though the message view was found.
    return new WidgetCopyCouponNumberBinding((FrameLayout) rootView, messageTextView);
  }
}
