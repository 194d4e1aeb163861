/*
 * Binds the certificates info popup: a LinearLayout root holding a WebView and a TextView used as
 * the close control. inflate loads R.layout.certs_info_popup and calls bind. bind resolves the
 * WebView, then the close TextView, and throws naming whichever id is missing first.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ui.view.text.TextView;

public final class CertsInfoPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is a WebView, so content goes through WebView methods such as loadData or loadUrl,
   * not setText.
   */
  @NonNull
  public final WebView bodyTextView;

  @NonNull
  public final TextView closeButton;

  private CertsInfoPopupBinding(@NonNull LinearLayout rootView, @NonNull WebView bodyTextView,
      @NonNull TextView closeButton) {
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
  public static CertsInfoPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertsInfoPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and is added to parent only when attachToParent is true.
    // This keeps the returned root as the popup's LinearLayout.
    View root = inflater.inflate(R.layout.certs_info_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertsInfoPopupBinding bind(@NonNull View rootView) {
    int id;
    // The WebView is checked first. If both views are missing, the message names bodyTextView.
    missingId: {
      id = R.id.bodyTextView;
      WebView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The cast to LinearLayout is reached only when both children exist. A root of another class
      // throws ClassCastException here.
      return new CertsInfoPopupBinding((LinearLayout) rootView, bodyTextView, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
