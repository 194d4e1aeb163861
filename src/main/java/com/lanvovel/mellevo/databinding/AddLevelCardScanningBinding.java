/*
 * Gives typed access to the views of the add_level_card_scanning layout. Both inflate overloads
 * build the view tree and pass it to bind. bind finds six child views by id in a fixed order and
 * only then builds the holder, so every public field is non-null once an instance exists. A
 * missing view ends in a NullPointerException that names its resource.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.views.TextViewMuseo;

import ic.android.ui.activity.decor.FittingToTopDecorView;

/**
 * Every field is final and set once, so a binding stays tied to the one tree it was built from.
 */
public final class AddLevelCardScanningBinding implements ViewBinding {
  @NonNull
  private final FittingToTopDecorView rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final RelativeLayout enterNumCard;

  @NonNull
  public final TextViewMuseo qrTextBottom;

  @NonNull
  public final TextViewMuseo textQr;

  @NonNull
  public final FrameLayout titleBar;

  /**
   * Private, so the only way in is bind, after all six lookups have succeeded.
   */
  private AddLevelCardScanningBinding(@NonNull FittingToTopDecorView rootView,
      @NonNull ImageView backButton, @NonNull FrameLayout contentFrame,
      @NonNull RelativeLayout enterNumCard, @NonNull TextViewMuseo qrTextBottom,
      @NonNull TextViewMuseo textQr, @NonNull FrameLayout titleBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contentFrame = contentFrame;
    this.enterNumCard = enterNumCard;
    this.qrTextBottom = qrTextBottom;
    this.textQr = textQr;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FittingToTopDecorView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddLevelCardScanningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddLevelCardScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, while false stops it from
    // attaching. Attachment happens below instead, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.add_level_card_scanning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddLevelCardScanningBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.enter_num_card;
      RelativeLayout enterNumCard = ViewBindings.findChildViewById(rootView, id);
      if (enterNumCard == null) {
        break missingId;
      }

      id = R.id.qr_text_bottom;
      TextViewMuseo qrTextBottom = ViewBindings.findChildViewById(rootView, id);
      if (qrTextBottom == null) {
        break missingId;
      }

      id = R.id.text_qr;
      TextViewMuseo textQr = ViewBindings.findChildViewById(rootView, id);
      if (textQr == null) {
        break missingId;
      }

      id = R.id.titleBar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root itself must be a FittingToTopDecorView, or this cast throws ClassCastException.
      return new AddLevelCardScanningBinding((FittingToTopDecorView) rootView, backButton,
          contentFrame, enterNumCard, qrTextBottom, textQr, titleBar);
    }
    // Only reached by a break, so id still holds the first id that failed. If backButton is found
    // but content_frame is not, the message names content_frame and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
