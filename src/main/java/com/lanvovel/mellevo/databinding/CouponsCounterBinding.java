/*
 * Binds the coupons_counter layout to typed final fields for its back button, icon, name, count,
 * short description, progress bar, expiration views and description WebView. It holds the same ten
 * view fields as the achievement binding, but it inflates a different layout resource. inflate
 * creates the tree and calls bind, which resolves each child by id in a fixed order. bind returns
 * a full binding or throws, naming the first id it could not find.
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

import ic.android.ui.view.progress.roundlinear.RoundLinearProgressBar;
import ic.android.ui.view.text.TextView;

public final class CouponsCounterBinding implements ViewBinding {
  /**
   * Root of the tree, private and reached through getRoot; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView countTextView;

  @NonNull
  public final TextView daysTillExpirationTextView;

  /**
   * Typed WebView, so the view under this id must be a WebView, otherwise bind fails with
   * ClassCastException.
   */
  @NonNull
  public final WebView descriptionWebView;

  @NonNull
  public final LinearLayout expirationLayout;

  @NonNull
  public final TextView expirationLayoutTextView1;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameTextView;

  /**
   * Typed as the library's RoundLinearProgressBar, so a plain progress view under this id would
   * fail the assignment in bind.
   */
  @NonNull
  public final RoundLinearProgressBar progressBar;

  @NonNull
  public final TextView shortDescriptionTextView;

  /**
   * Reached only from bind once every lookup has returned a view, so no field of a binding is
   * null.
   */
  private CouponsCounterBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView countTextView, @NonNull TextView daysTillExpirationTextView,
      @NonNull WebView descriptionWebView, @NonNull LinearLayout expirationLayout,
      @NonNull TextView expirationLayoutTextView1, @NonNull ImageView iconView,
      @NonNull TextView nameTextView, @NonNull RoundLinearProgressBar progressBar,
      @NonNull TextView shortDescriptionTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.countTextView = countTextView;
    this.daysTillExpirationTextView = daysTillExpirationTextView;
    this.descriptionWebView = descriptionWebView;
    this.expirationLayout = expirationLayout;
    this.expirationLayoutTextView1 = expirationLayoutTextView1;
    this.iconView = iconView;
    this.nameTextView = nameTextView;
    this.progressBar = progressBar;
    this.shortDescriptionTextView = shortDescriptionTextView;
  }

  /**
   * Returns the LinearLayout root itself, typed narrower than ViewBinding's View, so no cast is
   * needed by callers.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponsCounterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent; the root's layout_ attributes then yield no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponsCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; the parent, if any,
    // only provides LayoutParams.
    View root = inflater.inflate(R.layout.coupons_counter, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponsCounterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in declaration order and stop at the first null; if countTextView and
      // progressBar are both absent, only countTextView is reported.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.countTextView;
      TextView countTextView = ViewBindings.findChildViewById(rootView, id);
      if (countTextView == null) {
        break missingId;
      }

      id = R.id.daysTillExpirationTextView;
      TextView daysTillExpirationTextView = ViewBindings.findChildViewById(rootView, id);
      if (daysTillExpirationTextView == null) {
        break missingId;
      }

      id = R.id.descriptionWebView;
      WebView descriptionWebView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWebView == null) {
        break missingId;
      }

      id = R.id.expirationLayout;
      LinearLayout expirationLayout = ViewBindings.findChildViewById(rootView, id);
      if (expirationLayout == null) {
        break missingId;
      }

      id = R.id.expirationLayoutTextView1;
      TextView expirationLayoutTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (expirationLayoutTextView1 == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RoundLinearProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shortDescriptionTextView;
      TextView shortDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (shortDescriptionTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; a different top element throws
      // ClassCastException here, after every child was found.
      return new CouponsCounterBinding((LinearLayout) rootView, backButton, countTextView,
          daysTillExpirationTextView, descriptionWebView, expirationLayout,
          expirationLayoutTextView1, iconView, nameTextView, progressBar, shortDescriptionTextView);
    }
    // Only a break reaches this; id still holds the failed lookup, and getResourceName makes it a
    // name such as ...:id/progressBar for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
