/*
 * Binds the service_info layout, whose root is a RelativeLayout, to eight typed child fields: a
 * card, an image container and its image, two Guideline views and three text views from the app's
 * Museo text classes. inflate creates the layout and passes its root to bind. bind resolves the
 * children one at a time in a fixed order and fails fast with a NullPointerException naming the
 * first id it cannot find. Once built, the final fields point into that one inflated tree.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.views.TextViewMuseo;
import com.lanvovel.mellevo.views.TextViewMuseoBold;
import com.lanvovel.mellevo.views.TextViewMuseoMiddle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ServiceInfoBinding implements ViewBinding {
  @NotNull
  private final RelativeLayout rootView;

  @NotNull
  public final CardView cardItem;

  @NotNull
  public final TextViewMuseo details;

  /**
   * Guidelines are found and checked like any other child. Removing one from the layout makes bind
   * throw, even though a Guideline is only a layout helper.
   */
  @NotNull
  public final Guideline guideline4;

  @NotNull
  public final Guideline guideline6;

  @NotNull
  public final RelativeLayout image;

  @NotNull
  public final ImageView imageService;

  @NotNull
  public final TextViewMuseoBold rightBtnText;

  @NotNull
  public final TextViewMuseoMiddle title;

  private ServiceInfoBinding(@NotNull RelativeLayout rootView, @NotNull CardView cardItem,
      @NotNull TextViewMuseo details, @NotNull Guideline guideline4, @NotNull Guideline guideline6,
      @NotNull RelativeLayout image, @NotNull ImageView imageService,
      @NotNull TextViewMuseoBold rightBtnText, @NotNull TextViewMuseoMiddle title) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.details = details;
    this.guideline4 = guideline4;
    this.guideline6 = guideline6;
    this.image = image;
    this.imageService = imageService;
    this.rightBtnText = rightBtnText;
    this.title = title;
  }

  @Override
  @NotNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static ServiceInfoBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ServiceInfoBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards means the returned root is always the
    // inflated layout itself. If attachToParent is true, a null parent would fail at addView.
    View root = inflater.inflate(R.layout.service_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ServiceInfoBinding bind(@NotNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_item;
      // findChildViewById searches below rootView and not rootView itself, so an id set on the
      // root would not satisfy any of these checks.
      CardView cardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }

      id = R.id.details;
      TextViewMuseo details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.image;
      RelativeLayout image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_service;
      ImageView imageService = ViewBindings.findChildViewById(rootView, id);
      if (imageService == null) {
        break missingId;
      }

      id = R.id.right_btn_text;
      TextViewMuseoBold rightBtnText = ViewBindings.findChildViewById(rootView, id);
      if (rightBtnText == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewMuseoMiddle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. A view of another type reaches this
      // line only if all ids are found, and then fails with ClassCastException.
      return new ServiceInfoBinding((RelativeLayout) rootView, cardItem, details, guideline4,
          guideline6, image, imageService, rightBtnText, title);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    // For example, a missing title view gives a message ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
