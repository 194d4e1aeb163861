/*
 * Holds typed references to a level card block whose root is a CardView. Its children are a
 * barcode image, a top decoration image, three text views for the card and its balance, and
 * separate error and waiting frames with an error text. bind looks up nine children by id in the
 * order of its fields and throws on the first one that is absent, so a returned instance has every
 * field set.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ui.view.text.TextView;

public final class LevelcardBlockBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView barCodeImageView;

  /**
   * Despite its name, cardView is a LinearLayout child found by id; the CardView is the root held
   * in rootView.
   */
  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final FrameLayout errorLayout;

  /**
   * Every text field in this class uses the ic.android.ui.view.text.TextView type imported above,
   * not android.widget.TextView. A lookup therefore fails with ClassCastException if the layout
   * holds a plain platform TextView under one of these ids.
   */
  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final TextView levelCardBalanceLabelTextView;

  @NonNull
  public final TextView levelCardBalanceTextView;

  @NonNull
  public final TextView levelCardTextView;

  @NonNull
  public final ImageView topDecoration;

  @NonNull
  public final FrameLayout waitingLayout;

  private LevelcardBlockBinding(@NonNull CardView rootView, @NonNull ImageView barCodeImageView,
      @NonNull LinearLayout cardView, @NonNull FrameLayout errorLayout,
      @NonNull TextView errorTextView, @NonNull TextView levelCardBalanceLabelTextView,
      @NonNull TextView levelCardBalanceTextView, @NonNull TextView levelCardTextView,
      @NonNull ImageView topDecoration, @NonNull FrameLayout waitingLayout) {
    this.rootView = rootView;
    this.barCodeImageView = barCodeImageView;
    this.cardView = cardView;
    this.errorLayout = errorLayout;
    this.errorTextView = errorTextView;
    this.levelCardBalanceLabelTextView = levelCardBalanceLabelTextView;
    this.levelCardBalanceTextView = levelCardBalanceTextView;
    this.levelCardTextView = levelCardTextView;
    this.topDecoration = topDecoration;
    this.waitingLayout = waitingLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelcardBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevelcardBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the CardView root. parent, if given, only
    // supplies layout params, and attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.levelcard_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelcardBlockBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if the layout lacks errorTextView, the first three lookups succeed and id is
    // then set to R.id.errorTextView. The null result breaks out of the block, and the exception
    // message becomes the prefix followed by the resource name for that id. The remaining five
    // views are never looked up.
    missingId: {
      id = R.id.barCodeImageView;
      ImageView barCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (barCodeImageView == null) {
        break missingId;
      }

      id = R.id.cardView;
      LinearLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      FrameLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.levelCardBalanceLabelTextView;
      TextView levelCardBalanceLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (levelCardBalanceLabelTextView == null) {
        break missingId;
      }

      id = R.id.levelCardBalanceTextView;
      TextView levelCardBalanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (levelCardBalanceTextView == null) {
        break missingId;
      }

      id = R.id.levelCardTextView;
      TextView levelCardTextView = ViewBindings.findChildViewById(rootView, id);
      if (levelCardTextView == null) {
        break missingId;
      }

      id = R.id.topDecoration;
      ImageView topDecoration = ViewBindings.findChildViewById(rootView, id);
      if (topDecoration == null) {
        break missingId;
      }

      id = R.id.waitingLayout;
      FrameLayout waitingLayout = ViewBindings.findChildViewById(rootView, id);
      if (waitingLayout == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a CardView, which getRoot then returns
      // typed as such.
      return new LevelcardBlockBinding((CardView) rootView, barCodeImageView, cardView, errorLayout,
          errorTextView, levelCardBalanceLabelTextView, levelCardBalanceTextView, levelCardTextView,
          topDecoration, waitingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
