/*
 * Binds the pin_input_field layout: a LinearLayout root holding four ImageViews, char1View to
 * char4View. inflate creates the tree unattached and optionally adds it to a parent, then bind
 * confirms all four are present before building the object.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

public final class PinInputFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four ImageView fields map one-to-one to the IDs char1View to char4View. bind finds them by
   * ID, not by position, so their order among the root's children does not affect which field
   * receives which view.
   */
  @NonNull
  public final ImageView char1View;

  @NonNull
  public final ImageView char2View;

  @NonNull
  public final ImageView char3View;

  @NonNull
  public final ImageView char4View;

  private PinInputFieldBinding(@NonNull LinearLayout rootView, @NonNull ImageView char1View,
      @NonNull ImageView char2View, @NonNull ImageView char3View, @NonNull ImageView char4View) {
    this.rootView = rootView;
    this.char1View = char1View;
    this.char2View = char2View;
    this.char3View = char3View;
    this.char4View = char4View;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinInputFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the LinearLayout itself; passing true would return the
    // parent and break the cast in bind.
    View root = inflater.inflate(R.layout.pin_input_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinInputFieldBinding bind(@NonNull View rootView) {
    int id;
    // The first char view that is absent ends the search. With char3View and char4View both
    // missing, the exception names char3View.
    missingId: {
      id = R.id.char1View;
      ImageView char1View = ViewBindings.findChildViewById(rootView, id);
      if (char1View == null) {
        break missingId;
      }

      id = R.id.char2View;
      ImageView char2View = ViewBindings.findChildViewById(rootView, id);
      if (char2View == null) {
        break missingId;
      }

      id = R.id.char3View;
      ImageView char3View = ViewBindings.findChildViewById(rootView, id);
      if (char3View == null) {
        break missingId;
      }

      id = R.id.char4View;
      ImageView char4View = ViewBindings.findChildViewById(rootView, id);
      if (char4View == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PinInputFieldBinding((LinearLayout) rootView, char1View, char2View, char3View,
          char4View);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
