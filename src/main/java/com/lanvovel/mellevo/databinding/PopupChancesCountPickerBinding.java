/*
 * Binds the popup_chances_count_picker layout, exposing a NumberPicker and a submit TextView under
 * a FittingToBottomDecorView root. inflate and bind follow the same steps as the other bindings:
 * inflate unattached, attach only if asked, then check both children by ID.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ui.activity.decor.FittingToBottomDecorView;

public final class PopupChancesCountPickerBinding implements ViewBinding {
  @NonNull
  private final FittingToBottomDecorView rootView;

  @NonNull
  public final NumberPicker numberPicker;

  /**
   * This field is android.widget.TextView, unlike the ic.android TextView type used in some other
   * bindings.
   */
  @NonNull
  public final TextView submitButton;

  private PopupChancesCountPickerBinding(@NonNull FittingToBottomDecorView rootView,
      @NonNull NumberPicker numberPicker, @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.numberPicker = numberPicker;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public FittingToBottomDecorView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChancesCountPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChancesCountPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the popup root itself. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.popup_chances_count_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChancesCountPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.numberPicker;
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.submitButton;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast requires a FittingToBottomDecorView root, not FittingToDecorView, and fails with
      // ClassCastException otherwise.
      return new PopupChancesCountPickerBinding((FittingToBottomDecorView) rootView, numberPicker,
          submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
