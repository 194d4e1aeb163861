/*
 * Wraps the charity_project_loaded layout, whose root, unlike the other bindings here, is a
 * FrameLayout. It exposes fifteen required children: a scroll view, a cover image, a WebView
 * description, a title, apply controls, and the same amount, collected, wanted and progress-bar
 * views that CharityItemBinding binds under the same names and types. inflate builds the tree,
 * bind resolves every child by ID, and the final fields keep those references for the binding's
 * lifetime.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ui.view.text.TextView;

public final class CharityProjectLoadedBinding implements ViewBinding {
  /**
   * Declared as FrameLayout, so getRoot returns a FrameLayout and bind casts the inflated root to
   * that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout amountBlock;

  @NonNull
  public final FrameLayout applyButton;

  @NonNull
  public final ImageView applyButtonIcon;

  @NonNull
  public final TextView applyButtonTextView;

  @NonNull
  public final LinearLayout collectedBlock;

  @NonNull
  public final TextView collectedTextView;

  @NonNull
  public final ImageView coverImageView;

  /**
   * A WebView, while CharityItemBinding binds a TextView for its description, so code working with
   * both bindings cannot treat the two description views alike.
   */
  @NonNull
  public final WebView descriptionWebView;

  @NonNull
  public final LinearLayout progressBar;

  /**
   * Only required to be some View, so any element class with this ID passes bind.
   */
  @NonNull
  public final View progressBarCollectedView;

  @NonNull
  public final Space progressBarRemainingView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final LinearLayout wantedBlock;

  @NonNull
  public final TextView wantedTextView;

  /**
   * Arguments follow bind's alphabetical lookup order. Several share a type, such as the five
   * LinearLayouts and four TextViews, so a swapped argument would compile and bind the wrong view.
   */
  private CharityProjectLoadedBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout amountBlock, @NonNull FrameLayout applyButton,
      @NonNull ImageView applyButtonIcon, @NonNull TextView applyButtonTextView,
      @NonNull LinearLayout collectedBlock, @NonNull TextView collectedTextView,
      @NonNull ImageView coverImageView, @NonNull WebView descriptionWebView,
      @NonNull LinearLayout progressBar, @NonNull View progressBarCollectedView,
      @NonNull Space progressBarRemainingView, @NonNull ScrollView scrollView,
      @NonNull TextView titleTextView, @NonNull LinearLayout wantedBlock,
      @NonNull TextView wantedTextView) {
    this.rootView = rootView;
    this.amountBlock = amountBlock;
    this.applyButton = applyButton;
    this.applyButtonIcon = applyButtonIcon;
    this.applyButtonTextView = applyButtonTextView;
    this.collectedBlock = collectedBlock;
    this.collectedTextView = collectedTextView;
    this.coverImageView = coverImageView;
    this.descriptionWebView = descriptionWebView;
    this.progressBar = progressBar;
    this.progressBarCollectedView = progressBarCollectedView;
    this.progressBarRemainingView = progressBarRemainingView;
    this.scrollView = scrollView;
    this.titleTextView = titleTextView;
    this.wantedBlock = wantedBlock;
    this.wantedTextView = wantedTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharityProjectLoadedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent for layout params but left unattached, then added by
   * addView only when attachToParent is true. In that case parent must not be null.
   */
  @NonNull
  public static CharityProjectLoadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.charity_project_loaded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharityProjectLoadedBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The fifteen lookups run alphabetically by field name, and the first null breaks out. For
    // example, if coverImageView and scrollView are both absent, only coverImageView is reported.
    // A view whose ID matches but whose class differs throws ClassCastException at its assignment
    // instead.
    missingId: {
      id = R.id.amountBlock;
      LinearLayout amountBlock = ViewBindings.findChildViewById(rootView, id);
      if (amountBlock == null) {
        break missingId;
      }

      id = R.id.applyButton;
      FrameLayout applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.applyButtonIcon;
      ImageView applyButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (applyButtonIcon == null) {
        break missingId;
      }

      id = R.id.applyButtonTextView;
      TextView applyButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (applyButtonTextView == null) {
        break missingId;
      }

      id = R.id.collectedBlock;
      LinearLayout collectedBlock = ViewBindings.findChildViewById(rootView, id);
      if (collectedBlock == null) {
        break missingId;
      }

      id = R.id.collectedTextView;
      TextView collectedTextView = ViewBindings.findChildViewById(rootView, id);
      if (collectedTextView == null) {
        break missingId;
      }

      id = R.id.coverImageView;
      ImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.descriptionWebView;
      WebView descriptionWebView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWebView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarCollectedView;
      View progressBarCollectedView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCollectedView == null) {
        break missingId;
      }

      id = R.id.progressBarRemainingView;
      Space progressBarRemainingView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarRemainingView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.wantedBlock;
      LinearLayout wantedBlock = ViewBindings.findChildViewById(rootView, id);
      if (wantedBlock == null) {
        break missingId;
      }

      id = R.id.wantedTextView;
      TextView wantedTextView = ViewBindings.findChildViewById(rootView, id);
      if (wantedTextView == null) {
        break missingId;
      }

      // A layout whose top element is a LinearLayout or any other non-FrameLayout type fails this
      // cast, even though every child lookup succeeded.
      return new CharityProjectLoadedBinding((FrameLayout) rootView, amountBlock, applyButton,
          applyButtonIcon, applyButtonTextView, collectedBlock, collectedTextView, coverImageView,
          descriptionWebView, progressBar, progressBarCollectedView, progressBarRemainingView,
          scrollView, titleTextView, wantedBlock, wantedTextView);
    }
    // id holds the last ID assigned before the break, which is always the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
