/*
 * Binds the scard_info_timerangebyday layout: a LinearLayout root with two ic.android.ui
 * TextViews, one for days of the week and one for a time range. The inflate overloads create the
 * tree and call bind, which looks up both children once and throws if either is absent.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ui.view.text.TextView;

@SuppressWarnings("all")
public final class ScardInfoTimerangebydayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both text fields use the ic.android.ui TextView import, so the layout must declare that class
   * for these ids, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView daysOfWeekTextView;

  @NonNull
  public final TextView timeRangeTextView;

  private ScardInfoTimerangebydayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView daysOfWeekTextView, @NonNull TextView timeRangeTextView) {
    this.rootView = rootView;
    this.daysOfWeekTextView = daysOfWeekTextView;
    this.timeRangeTextView = timeRangeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScardInfoTimerangebydayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScardInfoTimerangebydayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent, if any, only shapes the root's layout params until the flag
    // below adds it.
    View root = inflater.inflate(R.layout.scard_info_timerangebyday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScardInfoTimerangebydayBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run days first, then time range, so if both are missing the message names
    // daysOfWeekTextView.
    missingId: {
      id = R.id.daysOfWeekTextView;
      TextView daysOfWeekTextView = ViewBindings.findChildViewById(rootView, id);
      if (daysOfWeekTextView == null) {
        break missingId;
      }

      id = R.id.timeRangeTextView;
      TextView timeRangeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeRangeTextView == null) {
        break missingId;
      }

      return new ScardInfoTimerangebydayBinding((LinearLayout) rootView, daysOfWeekTextView,
          timeRangeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
