/*
 * Gives typed access to the market_select_target_time_popup layout, whose root is a
 * FittingToDecorView holding a FrameLayout handle, a submit TextView and a WheelTimePicker. Either
 * inflate overload produces the view tree and defers to bind. bind looks up the three children in
 * the order handle, submitButton, timePicker and stops at the first one absent. The holder is
 * created only after all three are found, so every public field is non-null.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ui.activity.decor.FittingToDecorView;
import ic.android.ui.view.text.TextView;
import ic.android.ui.view.timepicker.wheel.WheelTimePicker;

public final class MarketSelectTargetTimePopupBinding implements ViewBinding {
  @NonNull
  private final FittingToDecorView rootView;

  @NonNull
  public final FrameLayout handle;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final WheelTimePicker timePicker;

  private MarketSelectTargetTimePopupBinding(@NonNull FittingToDecorView rootView,
      @NonNull FrameLayout handle, @NonNull TextView submitButton,
      @NonNull WheelTimePicker timePicker) {
    this.rootView = rootView;
    this.handle = handle;
    this.submitButton = submitButton;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public FittingToDecorView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketSelectTargetTimePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketSelectTargetTimePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the popup root itself; addView
    // attaches it afterwards only on request.
    View root = inflater.inflate(R.layout.market_select_target_time_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketSelectTargetTimePopupBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id.
    int id;
    // id tracks the most recent lookup. If handle is found but submitButton is not, the message
    // names submitButton, and timePicker is never searched.
    missingId: {
      id = R.id.handle;
      FrameLayout handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.submitButton;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.timePicker;
      WheelTimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      // The layout root must be a FittingToDecorView, or this cast throws ClassCastException.
      return new MarketSelectTargetTimePopupBinding((FittingToDecorView) rootView, handle,
          submitButton, timePicker);
    }
    // The failing numeric id is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
