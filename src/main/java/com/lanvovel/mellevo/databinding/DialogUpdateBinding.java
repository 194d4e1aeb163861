/*
 * Binds the dialog_update layout, which has the most required children of these bindings:
 * card_item, image, image_service, left_btn_text, right_btn_text, text and title. inflate builds
 * the tree from the resource and passes its root to bind. bind checks the seven IDs in that order
 * and stops at the first missing one. Once all are found, the private constructor stores them with
 * the RelativeLayout root, and callers reach each view through its public field.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.views.TextViewMuseo;
import com.lanvovel.mellevo.views.TextViewMuseoBold;
import com.lanvovel.mellevo.views.TextViewMuseoMiddle;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardItem;

  /**
   * A RelativeLayout bound to the image ID, separate from the ImageView held in imageService.
   */
  @NonNull
  public final RelativeLayout image;

  @NonNull
  public final ImageView imageService;

  /**
   * Here the left button is TextViewMuseoBold and the right is TextViewMuseo, the reverse of the
   * two-button and permission dialogs.
   */
  @NonNull
  public final TextViewMuseoBold leftBtnText;

  @NonNull
  public final TextViewMuseo rightBtnText;

  @NonNull
  public final TextViewMuseoMiddle text;

  @NonNull
  public final TextViewMuseoMiddle title;

  private DialogUpdateBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardItem,
      @NonNull RelativeLayout image, @NonNull ImageView imageService,
      @NonNull TextViewMuseoBold leftBtnText, @NonNull TextViewMuseo rightBtnText,
      @NonNull TextViewMuseoMiddle text, @NonNull TextViewMuseoMiddle title) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.image = image;
    this.imageService = imageService;
    this.leftBtnText = leftBtnText;
    this.rightBtnText = rightBtnText;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Seven lookups run in a fixed order; for example, if title and card_item are both missing,
    // the first check breaks out and the message names card_item, because title is never reached.
    missingId: {
      id = R.id.card_item;
      CardView cardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardItem == null) {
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

      id = R.id.left_btn_text;
      TextViewMuseoBold leftBtnText = ViewBindings.findChildViewById(rootView, id);
      if (leftBtnText == null) {
        break missingId;
      }

      id = R.id.right_btn_text;
      TextViewMuseo rightBtnText = ViewBindings.findChildViewById(rootView, id);
      if (rightBtnText == null) {
        break missingId;
      }

      id = R.id.text;
      TextViewMuseoMiddle text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewMuseoMiddle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogUpdateBinding((RelativeLayout) rootView, cardItem, image, imageService,
          leftBtnText, rightBtnText, text, title);
    }
    // id holds whichever ID was tried last before the break, so only one missing view is reported
    // per call even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
