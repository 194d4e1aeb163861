/*
 * Binds the coupons_chance layout, exposing its back button, icon, name, chance count, short
 * description, expiration views and a WebView through typed final fields. inflate builds the tree
 * from the resource and hands it to bind. bind resolves the nine children by id in declaration
 * order and either returns a complete binding or throws a NullPointerException naming the first
 * missing id. Nothing besides these view references is stored.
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

import ic.android.ui.view.text.TextView;

public final class CouponsChanceBinding implements ViewBinding {
  /**
   * Private root of the tree, returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView chancesCountTextView;

  @NonNull
  public final TextView daysTillExpirationTextView;

  /**
   * Typed WebView, so the view carrying the descriptionTextView id in the layout must be a
   * WebView, otherwise bind fails with ClassCastException at this lookup.
   */
  @NonNull
  public final WebView descriptionTextView;

  @NonNull
  public final LinearLayout expirationLayout;

  @NonNull
  public final TextView expirationLayoutTextView1;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView shortDescriptionTextView;

  /**
   * Only bind calls this, after all nine lookups succeeded, so every field holds a real view.
   */
  private CouponsChanceBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView chancesCountTextView, @NonNull TextView daysTillExpirationTextView,
      @NonNull WebView descriptionTextView, @NonNull LinearLayout expirationLayout,
      @NonNull TextView expirationLayoutTextView1, @NonNull ImageView iconView,
      @NonNull TextView nameTextView, @NonNull TextView shortDescriptionTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.chancesCountTextView = chancesCountTextView;
    this.daysTillExpirationTextView = daysTillExpirationTextView;
    this.descriptionTextView = descriptionTextView;
    this.expirationLayout = expirationLayout;
    this.expirationLayoutTextView1 = expirationLayoutTextView1;
    this.iconView = iconView;
    this.nameTextView = nameTextView;
    this.shortDescriptionTextView = shortDescriptionTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container, and nothing is
   * attached.
   */
  @NonNull
  public static CouponsChanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponsChanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflated root, not the parent, is what bind
    // receives; attaching happens in the next step.
    View root = inflater.inflate(R.layout.coupons_chance, parent, false);
    // With attachToParent true the parent must not be null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponsChanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters only for the error: with several ids absent, the first one checked, starting
      // with backButton, is the one reported.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.chancesCountTextView;
      TextView chancesCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (chancesCountTextView == null) {
        break missingId;
      }

      id = R.id.daysTillExpirationTextView;
      TextView daysTillExpirationTextView = ViewBindings.findChildViewById(rootView, id);
      if (daysTillExpirationTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      WebView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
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

      id = R.id.shortDescriptionTextView;
      TextView shortDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (shortDescriptionTextView == null) {
        break missingId;
      }

      // The root cast succeeds only if the layout's top element is a LinearLayout; otherwise
      // ClassCastException is thrown after all child lookups have passed.
      return new CouponsChanceBinding((LinearLayout) rootView, backButton, chancesCountTextView,
          daysTillExpirationTextView, descriptionTextView, expirationLayout,
          expirationLayoutTextView1, iconView, nameTextView, shortDescriptionTextView);
    }
    // Reached only through a break; getResourceName expands the failed int id into a readable name
    // ending in :id/ and the entry, for example ...:id/chancesCountTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
