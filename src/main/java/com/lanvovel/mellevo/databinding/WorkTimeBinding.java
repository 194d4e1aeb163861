/*
 * Binds the work_time layout, whose ConstraintLayout root contains five required platform
 * TextViews. bind looks them up in field order and stops at the first absent id, throwing with its
 * resource name. Otherwise it passes all five to the private constructor. inflate creates the tree
 * first and may add it to a parent.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

public final class WorkTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView closeTime;

  @NonNull
  public final TextView notification;

  @NonNull
  public final TextView openTime;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  private WorkTimeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView closeTime,
      @NonNull TextView notification, @NonNull TextView openTime, @NonNull TextView textView3,
      @NonNull TextView textView5) {
    this.rootView = rootView;
    this.closeTime = closeTime;
    this.notification = notification;
    this.openTime = openTime;
    this.textView3 = textView3;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.work_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkTimeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when leaving the block.
    int id;
    missingId: {
      // The resource ids close_time and open_time use underscores but are stored in the fields
      // closeTime and openTime. Renaming the layout id changes this R.id reference, not the field
      // name.
      id = R.id.close_time;
      TextView closeTime = ViewBindings.findChildViewById(rootView, id);
      if (closeTime == null) {
        break missingId;
      }

      id = R.id.notification;
      TextView notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.open_time;
      TextView openTime = ViewBindings.findChildViewById(rootView, id);
      if (openTime == null) {
        break missingId;
      }

      // textView3 and textView5 are required like the rest, so a layout without either makes bind
      // throw.
      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed. The root must be a ConstraintLayout for the cast
      // to succeed.
      return new WorkTimeBinding((ConstraintLayout) rootView, closeTime, notification, openTime,
          textView3, textView5);
    }
    // For example, if notification is absent, id holds R.id.notification here and the message ends
    // with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
