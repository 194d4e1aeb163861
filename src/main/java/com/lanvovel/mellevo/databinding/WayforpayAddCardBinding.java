/*
 * Wraps the wayforpay_add_card layout, whose only view is a WebView at the root. No child lookups
 * are needed, and bind just checks the root and casts it.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovel.mellevo.R;

public final class WayforpayAddCardBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView webView;

  private WayforpayAddCardBinding(@NonNull WebView rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static WayforpayAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WayforpayAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wayforpay_add_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WayforpayAddCardBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass both casts and be stored. This rejects it up
    // front with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // webView and rootView refer to the same object, so getRoot() and the webView field can be
    // used interchangeably.
    WebView webView = (WebView) rootView;

    return new WayforpayAddCardBinding((WebView) rootView, webView);
  }
}
