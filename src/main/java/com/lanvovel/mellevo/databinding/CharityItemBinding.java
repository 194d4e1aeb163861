/*
 * Wraps the charity_item layout, whose LinearLayout root holds fifteen required children. They
 * cover a title, description, icon, details and apply controls, plus amount, collected and wanted
 * blocks and a two-part progress bar. inflate produces the tree, bind resolves each child by ID,
 * and the private constructor stores them in final fields. The result is one fully populated
 * binding, or an exception naming the first absent ID.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ui.view.text.TextView;

public final class CharityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final TextView descriptionTextView;

  @NonNull
  public final TextView detailsButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout progressBar;

  /**
   * Typed only as View, so any view class with this ID in the layout satisfies bind.
   */
  @NonNull
  public final View progressBarCollectedView;

  /**
   * Must be a Space in the layout; another class with this ID makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final Space progressBarRemainingView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final LinearLayout wantedBlock;

  @NonNull
  public final TextView wantedTextView;

  /**
   * Arguments follow the same alphabetical order as the lookups in bind; swapping two of the same
   * type would compile silently and bind the wrong views.
   */
  private CharityItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout amountBlock,
      @NonNull FrameLayout applyButton, @NonNull ImageView applyButtonIcon,
      @NonNull TextView applyButtonTextView, @NonNull LinearLayout collectedBlock,
      @NonNull TextView collectedTextView, @NonNull TextView descriptionTextView,
      @NonNull TextView detailsButton, @NonNull ImageView iconView,
      @NonNull LinearLayout progressBar, @NonNull View progressBarCollectedView,
      @NonNull Space progressBarRemainingView, @NonNull TextView titleTextView,
      @NonNull LinearLayout wantedBlock, @NonNull TextView wantedTextView) {
    this.rootView = rootView;
    this.amountBlock = amountBlock;
    this.applyButton = applyButton;
    this.applyButtonIcon = applyButtonIcon;
    this.applyButtonTextView = applyButtonTextView;
    this.collectedBlock = collectedBlock;
    this.collectedTextView = collectedTextView;
    this.descriptionTextView = descriptionTextView;
    this.detailsButton = detailsButton;
    this.iconView = iconView;
    this.progressBar = progressBar;
    this.progressBarCollectedView = progressBarCollectedView;
    this.progressBarRemainingView = progressBarRemainingView;
    this.titleTextView = titleTextView;
    this.wantedBlock = wantedBlock;
    this.wantedTextView = wantedTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only to derive layout params; attaching is done by the explicit
   * addView. That call needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static CharityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.charity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharityItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // All fifteen lookups run in alphabetical order of field name, and the first null ends the
    // block. For example, if iconView and wantedTextView are both missing, the message names only
    // iconView because it is checked earlier. The views are searched under rootView, so the root
    // itself is never matched by these IDs.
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

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.detailsButton;
      TextView detailsButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsButton == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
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

      // The unchecked cast requires the layout's root element to be a LinearLayout.
      return new CharityItemBinding((LinearLayout) rootView, amountBlock, applyButton,
          applyButtonIcon, applyButtonTextView, collectedBlock, collectedTextView,
          descriptionTextView, detailsButton, iconView, progressBar, progressBarCollectedView,
          progressBarRemainingView, titleTextView, wantedBlock, wantedTextView);
    }
    // getResourceName turns the failing numeric ID back into its resource name so the exception
    // reports which element is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
