/*
 * Binds the select_station layout: a LinearLayout root with seven required descendants. These are
 * a back button, a title bar and title text, a CarrierView named nonSuccessLayout, a FrameLayout
 * named successLayout, a StationsContainerView and a selectOnMapButton text. Either inflate
 * overload inflates the layout and passes the root to bind, which looks up each child by id in a
 * fixed order. bind throws a NullPointerException naming the first id missing, or returns a
 * binding with all fields set.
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
import com.lanvovel.mellevo.ui.market.selectstation.StationsContainerView;

import ic.android.ui.view.text.TextView;
import ic.android.ui.viewcarrier.CarrierView;

public final class SelectStationBinding implements ViewBinding {
  /**
   * The view given to bind, cast to android.widget.LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * Both nonSuccessLayout and successLayout must be present at once for bind to succeed.
   */
  @NonNull
  public final CarrierView nonSuccessLayout;

  /**
   * Declared as the ic.android TextView, not a button class, so the view at this id must be that
   * TextView.
   */
  @NonNull
  public final TextView selectOnMapButton;

  /**
   * Declared with the app's StationsContainerView, so the view at this id must be that class, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final StationsContainerView stationsContainerView;

  @NonNull
  public final FrameLayout successLayout;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TextView titleTextView;

  private SelectStationBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull CarrierView nonSuccessLayout, @NonNull TextView selectOnMapButton,
      @NonNull StationsContainerView stationsContainerView, @NonNull FrameLayout successLayout,
      @NonNull FrameLayout titleBar, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.nonSuccessLayout = nonSuccessLayout;
    this.selectOnMapButton = selectOnMapButton;
    this.stationsContainerView = stationsContainerView;
    this.successLayout = successLayout;
    this.titleBar = titleBar;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater, so attachToParent set to
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.select_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectStationBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id holds its resource id.
    int id;
    // Each failed lookup breaks out with id set to that child's resource id. For example, if
    // stationsContainerView is missing, backButton, nonSuccessLayout and selectOnMapButton pass,
    // and stationsContainerView's id is reported.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.nonSuccessLayout;
      CarrierView nonSuccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (nonSuccessLayout == null) {
        break missingId;
      }

      id = R.id.selectOnMapButton;
      TextView selectOnMapButton = ViewBindings.findChildViewById(rootView, id);
      if (selectOnMapButton == null) {
        break missingId;
      }

      id = R.id.stationsContainerView;
      StationsContainerView stationsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (stationsContainerView == null) {
        break missingId;
      }

      id = R.id.successLayout;
      FrameLayout successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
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

      // Reached only after every lookup succeeds; the cast requires an android.widget.LinearLayout
      // root.
      return new SelectStationBinding((LinearLayout) rootView, backButton, nonSuccessLayout,
          selectOnMapButton, stationsContainerView, successLayout, titleBar, titleTextView);
    }
    // Names the failing resource in package:type/entry form, such as
    // com.lanvovel.mellevo:id/successLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
