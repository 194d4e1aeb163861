/*
 * Wraps the view tree of the coupons_achievement layout so callers reach its ten named children
 * through typed final fields instead of repeated id lookups. The inflate methods build the tree
 * from the layout resource and hand the root to bind. bind finds each child by id in a fixed order
 * and either returns a complete binding or throws, naming the first id it could not find. A
 * binding holds nothing but these view references, which are set once in the private constructor,
 * so every instance comes out of bind.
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

public final class CouponsAchievementBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; bind casts the root to
   * LinearLayout, so the layout's top element must be one.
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
   * Typed WebView, so the view carrying this id in the layout must be a WebView, otherwise the
   * assignment in bind fails with ClassCastException.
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

  @NonNull
  public final RoundLinearProgressBar progressBar;

  @NonNull
  public final TextView shortDescriptionTextView;

  /**
   * Called only from bind after every lookup has returned a view, so no field of a finished
   * binding is ever null.
   */
  private CouponsAchievementBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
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
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; without a parent the root's own
   * layout_ attributes are not turned into LayoutParams.
   */
  @NonNull
  public static CouponsAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponsAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // LayoutParams; attaching separately below keeps the returned view the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.coupons_achievement, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponsAchievementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several ids are missing only the first is
      // reported: if both backButton and iconView are absent, the exception names backButton.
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

      return new CouponsAchievementBinding((LinearLayout) rootView, backButton, countTextView,
          daysTillExpirationTextView, descriptionWebView, expirationLayout,
          expirationLayoutTextView1, iconView, nameTextView, progressBar, shortDescriptionTextView);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // that int into its full resource name ending in id/ and the entry name, so the message reads
    // like ...:id/progressBar rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
