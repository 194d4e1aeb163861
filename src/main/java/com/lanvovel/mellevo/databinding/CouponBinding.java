/*
 * Builds or wraps the coupon layout and exposes its LinearLayout root with twelve typed children
 * covering the name, amount, remaining and expiration texts, a description WebView, icon and image
 * views, two ic layouts and QR views. Both inflate overloads end in bind. bind looks the twelve
 * children up by id in a fixed order and aborts at the first missing one. A returned instance has
 * every field non-null. Two classes named TextView and two named LinearLayout are in play, so
 * field types must be read from the imports and qualified names.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ui.view.ProportionallyScaledImageView;
import ic.android.ui.view.text.TextView;

public final class CouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * TextView in this file resolves to the imported ic.android.ui.view.text.TextView, so this field
   * and the other unqualified TextView fields use that class.
   */
  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final WebView descriptionWebView;

  @NonNull
  public final TextView expirationDateTextView;

  @NonNull
  public final ImageView iconView;

  /**
   * Fully qualified because the imported LinearLayout is the platform class used for the root.
   * This field and qrLayout use the ic library's LinearLayout instead.
   */
  @NonNull
  public final ic.android.ui.view.layout.linear.LinearLayout imageLayout;

  @NonNull
  public final ProportionallyScaledImageView imageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ic.android.ui.view.layout.linear.LinearLayout qrLayout;

  /**
   * Unlike the other text fields, qrNumber is the platform android.widget.TextView. A view of the
   * ic TextView class would only satisfy it if that class extends the platform one.
   */
  @NonNull
  public final android.widget.TextView qrNumber;

  @NonNull
  public final ImageView qrView;

  @NonNull
  public final TextView remainingTextView;

  private CouponBinding(@NonNull LinearLayout rootView, @NonNull TextView amountTextView,
      @NonNull TextView closeButton, @NonNull WebView descriptionWebView,
      @NonNull TextView expirationDateTextView, @NonNull ImageView iconView,
      @NonNull ic.android.ui.view.layout.linear.LinearLayout imageLayout,
      @NonNull ProportionallyScaledImageView imageView, @NonNull TextView nameTextView,
      @NonNull ic.android.ui.view.layout.linear.LinearLayout qrLayout,
      @NonNull android.widget.TextView qrNumber, @NonNull ImageView qrView,
      @NonNull TextView remainingTextView) {
    this.rootView = rootView;
    this.amountTextView = amountTextView;
    this.closeButton = closeButton;
    this.descriptionWebView = descriptionWebView;
    this.expirationDateTextView = expirationDateTextView;
    this.iconView = iconView;
    this.imageLayout = imageLayout;
    this.imageView = imageView;
    this.nameTextView = nameTextView;
    this.qrLayout = qrLayout;
    this.qrNumber = qrNumber;
    this.qrView = qrView;
    this.remainingTextView = remainingTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The coupon view is attached to parent only when attachToParent is true; that path requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Twelve lookups run in field order, from amountTextView to remainingTextView. For example,
      // with both qrView and iconView missing, iconView is reported because it comes earlier.
      id = R.id.amountTextView;
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.descriptionWebView;
      WebView descriptionWebView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWebView == null) {
        break missingId;
      }

      id = R.id.expirationDateTextView;
      TextView expirationDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (expirationDateTextView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      // The generic lookup result is cast to the ic LinearLayout at this assignment. A platform
      // LinearLayout with this id throws ClassCastException unless it is that subclass.
      ic.android.ui.view.layout.linear.LinearLayout imageLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ProportionallyScaledImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.qrLayout;
      ic.android.ui.view.layout.linear.LinearLayout qrLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (qrLayout == null) {
        break missingId;
      }

      id = R.id.qrNumber;
      // This lookup's target type is the platform TextView. It accepts any view class that extends
      // android.widget.TextView.
      android.widget.TextView qrNumber = ViewBindings.findChildViewById(rootView, id);
      if (qrNumber == null) {
        break missingId;
      }

      id = R.id.qrView;
      ImageView qrView = ViewBindings.findChildViewById(rootView, id);
      if (qrView == null) {
        break missingId;
      }

      id = R.id.remainingTextView;
      TextView remainingTextView = ViewBindings.findChildViewById(rootView, id);
      if (remainingTextView == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes last, after all twelve children were found, so a wrong
      // root class is reported only once every child exists.
      return new CouponBinding((LinearLayout) rootView, amountTextView, closeButton,
          descriptionWebView, expirationDateTextView, iconView, imageLayout, imageView, nameTextView,
          qrLayout, qrNumber, qrView, remainingTextView);
    }
    // id holds the failed lookup's resource id, converted to a name so the message identifies
    // which of the twelve views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
