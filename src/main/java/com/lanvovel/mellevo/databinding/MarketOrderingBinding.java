/*
 * Binds the market_ordering layout, whose root is a ScrollView, to eleven typed child views: three
 * LinearLayouts, a FrameLayout, an ImageView, an ic.android EditText and five ic.android
 * TextViews. inflate creates the tree from the layout and passes it to bind. bind looks up each
 * view by id in declaration order and builds the holder only if all eleven are found. The fields
 * are final and set once in the private constructor, so a binding keeps referring to the same
 * views. getRoot exposes the ScrollView for adding to a window or parent.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ui.view.edittext.EditText;
import ic.android.ui.view.text.TextView;

public final class MarketOrderingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * addCommentButton and selectTargetTimeButton are typed as LinearLayout, so any click listener
   * for them is set on a LinearLayout.
   */
  @NonNull
  public final LinearLayout addCommentButton;

  @NonNull
  public final LinearLayout addCommentLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout commentLayout;

  /**
   * commentTextInputView and the TextView fields use the ic.android view classes imported above
   * rather than the android.widget ones, so callers get those types without casting.
   */
  @NonNull
  public final EditText commentTextInputView;

  @NonNull
  public final TextView productsCountTextView;

  @NonNull
  public final LinearLayout selectTargetTimeButton;

  @NonNull
  public final TextView stationAddressTextView;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView targetTimeTextView;

  @NonNull
  public final TextView totalPriceTextView;

  /**
   * Private, so instances come only from inflate or bind, which check every view first.
   */
  private MarketOrderingBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout addCommentButton, @NonNull LinearLayout addCommentLayout,
      @NonNull ImageView backButton, @NonNull FrameLayout commentLayout,
      @NonNull EditText commentTextInputView, @NonNull TextView productsCountTextView,
      @NonNull LinearLayout selectTargetTimeButton, @NonNull TextView stationAddressTextView,
      @NonNull TextView submitButton, @NonNull TextView targetTimeTextView,
      @NonNull TextView totalPriceTextView) {
    this.rootView = rootView;
    this.addCommentButton = addCommentButton;
    this.addCommentLayout = addCommentLayout;
    this.backButton = backButton;
    this.commentLayout = commentLayout;
    this.commentTextInputView = commentTextInputView;
    this.productsCountTextView = productsCountTextView;
    this.selectTargetTimeButton = selectTargetTimeButton;
    this.stationAddressTextView = stationAddressTextView;
    this.submitButton = submitButton;
    this.targetTimeTextView = targetTimeTextView;
    this.totalPriceTextView = totalPriceTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketOrderingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketOrderingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. The view is added to it on the next step when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.market_ordering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketOrderingBinding bind(@NonNull View rootView) {
    int id;
    // Views are searched in the order their fields are declared, and a null result breaks out of
    // the block with id still set to the failing lookup. For instance, if the layout lacked
    // commentTextInputView, the four earlier lookups would succeed and id would be
    // R.id.commentTextInputView. The resulting NullPointerException would then name that id.
    missingId: {
      id = R.id.addCommentButton;
      LinearLayout addCommentButton = ViewBindings.findChildViewById(rootView, id);
      if (addCommentButton == null) {
        break missingId;
      }

      id = R.id.addCommentLayout;
      LinearLayout addCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCommentLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      FrameLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.commentTextInputView;
      EditText commentTextInputView = ViewBindings.findChildViewById(rootView, id);
      if (commentTextInputView == null) {
        break missingId;
      }

      id = R.id.productsCountTextView;
      TextView productsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (productsCountTextView == null) {
        break missingId;
      }

      id = R.id.selectTargetTimeButton;
      LinearLayout selectTargetTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (selectTargetTimeButton == null) {
        break missingId;
      }

      id = R.id.stationAddressTextView;
      TextView stationAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (stationAddressTextView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.targetTimeTextView;
      TextView targetTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (targetTimeTextView == null) {
        break missingId;
      }

      id = R.id.totalPriceTextView;
      TextView totalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTextView == null) {
        break missingId;
      }

      // The cast to ScrollView matches getRoot's return type; a root of another class throws
      // ClassCastException here.
      return new MarketOrderingBinding((ScrollView) rootView, addCommentButton, addCommentLayout,
          backButton, commentLayout, commentTextInputView, productsCountTextView,
          selectTargetTimeButton, stationAddressTextView, submitButton, targetTimeTextView,
          totalPriceTextView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
