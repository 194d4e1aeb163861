/*
 * Binds the invitation layout, a LinearLayout root with a close TextView, an ImageView, a WebView
 * and a title TextView, to non-null fields. inflate passes the inflated root to bind. bind looks
 * up the four children by ID in a fixed order and throws NullPointerException naming the first one
 * missing; the private constructor runs only when all are present.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

public final class InvitationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final WebView messageWebView;

  @NonNull
  public final TextView titleTextView;

  /**
   * closeButton and titleTextView are both TextView, at the first and last positions; their order
   * must match the call in bind.
   */
  private InvitationBinding(@NonNull LinearLayout rootView, @NonNull TextView closeButton,
      @NonNull ImageView imageView, @NonNull WebView messageWebView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.imageView = imageView;
    this.messageWebView = messageWebView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null for addView. Inflation uses parent only to
   * build the root's layout parameters.
   */
  @NonNull
  public static InvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvitationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so if both closeButton and titleTextView are missing, only
      // closeButton is reported.
      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.messageWebView;
      // The view under messageWebView must be a WebView or a subclass, or this assignment throws
      // ClassCastException rather than breaking out.
      WebView messageWebView = ViewBindings.findChildViewById(rootView, id);
      if (messageWebView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new InvitationBinding((LinearLayout) rootView, closeButton, imageView, messageWebView,
          titleTextView);
    }
    // For example, a missing imageView gives a message ending with ":id/imageView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
