/*
 * Binds the info_screen layout, a LinearLayout root with a WebView, a close TextView and a
 * ScrollView, to non-null fields. inflate passes the inflated root to bind. bind finds the three
 * children by ID in order and throws NullPointerException naming the first one absent; otherwise
 * it calls the private constructor.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ui.view.text.TextView;

public final class InfoScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only located here; nothing is loaded into the WebView by this class.
   */
  @NonNull
  public final WebView bodyWebView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final ScrollView scrollView;

  private InfoScreenBinding(@NonNull LinearLayout rootView, @NonNull WebView bodyWebView,
      @NonNull TextView closeButton, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.bodyWebView = bodyWebView;
    this.closeButton = closeButton;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The root gets layout parameters from parent
   * during inflation but is added by addView afterwards.
   */
  @NonNull
  public static InfoScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.info_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so the error path can report which view was not found.
      id = R.id.bodyWebView;
      WebView bodyWebView = ViewBindings.findChildViewById(rootView, id);
      if (bodyWebView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all three children were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new InfoScreenBinding((LinearLayout) rootView, bodyWebView, closeButton, scrollView);
    }
    // For example, a missing scrollView gives a message ending with ":id/scrollView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
