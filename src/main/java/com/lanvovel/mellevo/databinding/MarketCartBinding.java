/*
 * Binds the market_cart layout, whose root is a LinearLayout, to eight children found by id: two
 * image buttons, a submit button, two frame bars, two text views and a carrier view. inflate
 * builds the tree and passes its root to bind. bind resolves each id in a fixed order and builds
 * the binding only when every lookup succeeds. The first failure ends the search and raises an
 * exception carrying that id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ui.view.text.TextView;
import ic.android.ui.viewcarrier.CarrierView;

public final class MarketCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout bottomBar;

  @NonNull
  public final CarrierView cartContentCarrierView;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final LinearLayout submitButton;

  @NonNull
  public final FrameLayout titleBar;

  /**
   * Typed as the ic library TextView from the imports; findChildViewById casts without checking,
   * so the layout's view under this id must be that type.
   */
  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView totalPriceTextView;

  private MarketCartBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull FrameLayout bottomBar, @NonNull CarrierView cartContentCarrierView,
      @NonNull ImageView clearButton, @NonNull LinearLayout submitButton,
      @NonNull FrameLayout titleBar, @NonNull TextView titleTextView,
      @NonNull TextView totalPriceTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomBar = bottomBar;
    this.cartContentCarrierView = cartContentCarrierView;
    this.clearButton = clearButton;
    this.submitButton = submitButton;
    this.titleBar = titleBar;
    this.titleTextView = titleTextView;
    this.totalPriceTextView = totalPriceTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attaching; the returned root has default layout parameters and
    // belongs to no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent given here only shapes the root's layout parameters. Attaching follows the flag
    // below, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.market_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketCartBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is then reported.
    int id;
    // The binding ends up with eight children or none. Any null result skips the constructor below
    // and leaves id pointing at the view that was not found.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      FrameLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.cartContentCarrierView;
      CarrierView cartContentCarrierView = ViewBindings.findChildViewById(rootView, id);
      if (cartContentCarrierView == null) {
        break missingId;
      }

      id = R.id.clearButton;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.submitButton;
      LinearLayout submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.titleBar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.totalPriceTextView;
      TextView totalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; another root type throws ClassCastException
      // after all eight lookups have already succeeded.
      return new MarketCartBinding((LinearLayout) rootView, backButton, bottomBar,
          cartContentCarrierView, clearButton, submitButton, titleBar, titleTextView,
          totalPriceTextView);
    }
    // For example, if titleBar is missing, the first five lookups succeed, id is R.id.titleBar
    // when the break happens, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
