/*
 * Builds or wraps the chip_view layout, whose root FrameLayout holds a FilterMapCheckbox. Both
 * inflate overloads end in bind. bind needs only that one child lookup to succeed. The flChip
 * field is not a separate child: it refers to the same object as the root. Fields are final and
 * set once in the private constructor.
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
import com.lanvovel.mellevo.views.FilterMapCheckbox;

public final class ChipViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FilterMapCheckbox chipCheckbox;

  @NonNull
  public final FrameLayout flChip;

  private ChipViewBinding(@NonNull FrameLayout rootView, @NonNull FilterMapCheckbox chipCheckbox,
      @NonNull FrameLayout flChip) {
    this.rootView = rootView;
    this.chipCheckbox = chipCheckbox;
    this.flChip = flChip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params. The view is added to parent afterwards when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.chip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.chip_checkbox;
      // The only lookup that can fail here. A view with this id but a different class causes a
      // ClassCastException on this assignment rather than a null.
      FilterMapCheckbox chipCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (chipCheckbox == null) {
        break missingId;
      }

      // flChip needs no id lookup because it is the root view itself. getRoot() and flChip
      // therefore return the same FrameLayout, and a non-FrameLayout root throws
      // ClassCastException.
      FrameLayout flChip = (FrameLayout) rootView;

      return new ChipViewBinding((FrameLayout) rootView, chipCheckbox, flChip);
    }
    // Only R.id.chip_checkbox can reach this point, so its resource name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
