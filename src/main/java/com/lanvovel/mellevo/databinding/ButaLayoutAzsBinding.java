/*
 * Binds the R.layout.buta_layout_azs layout, whose root is a RelativeLayout. It holds two
 * TextViewMuseoMiddle views, a TextViewMuseoBold and two ImageViews, directions and imageView2.
 * inflate creates the view tree and passes its root to bind. bind resolves the five children by id
 * in declaration order. Only when all are present does it construct the immutable holder;
 * otherwise it reports the first missing id.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.views.TextViewMuseoBold;
import com.lanvovel.mellevo.views.TextViewMuseoMiddle;

public final class ButaLayoutAzsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * addressCityStation and addressStation have different classes, TextViewMuseoMiddle and
   * TextViewMuseoBold. The declared type of each is what findChildViewById casts to in bind.
   */
  @NonNull
  public final TextViewMuseoMiddle addressCityStation;

  @NonNull
  public final TextViewMuseoBold addressStation;

  @NonNull
  public final ImageView directions;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextViewMuseoMiddle textViewMuseoMiddle2;

  private ButaLayoutAzsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewMuseoMiddle addressCityStation, @NonNull TextViewMuseoBold addressStation,
      @NonNull ImageView directions, @NonNull ImageView imageView2,
      @NonNull TextViewMuseoMiddle textViewMuseoMiddle2) {
    this.rootView = rootView;
    this.addressCityStation = addressCityStation;
    this.addressStation = addressStation;
    this.directions = directions;
    this.imageView2 = imageView2;
    this.textViewMuseoMiddle2 = textViewMuseoMiddle2;
  }

  /**
   * The return type is narrowed to RelativeLayout, so callers can use RelativeLayout methods on
   * the root directly.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButaLayoutAzsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the null parent never reaches
    // addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButaLayoutAzsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.buta_layout_azs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButaLayoutAzsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the shared error path with id set
    // to the failing view's id. This avoids repeating the throw after every check.
    missingId: {
      id = R.id.address_city_station;
      TextViewMuseoMiddle addressCityStation = ViewBindings.findChildViewById(rootView, id);
      if (addressCityStation == null) {
        break missingId;
      }

      id = R.id.address_station;
      TextViewMuseoBold addressStation = ViewBindings.findChildViewById(rootView, id);
      if (addressStation == null) {
        break missingId;
      }

      id = R.id.directions;
      ImageView directions = ViewBindings.findChildViewById(rootView, id);
      if (directions == null) {
        break missingId;
      }

      // imageView2 and textViewMuseoMiddle2 are found by ids of exactly those names, so renaming a
      // field alone does not change which view is bound.
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.textViewMuseoMiddle2;
      TextViewMuseoMiddle textViewMuseoMiddle2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewMuseoMiddle2 == null) {
        break missingId;
      }

      // The cast happens only after all five children are found, so a wrong root type is reported
      // as a ClassCastException at this point.
      return new ButaLayoutAzsBinding((RelativeLayout) rootView, addressCityStation, addressStation,
          directions, imageView2, textViewMuseoMiddle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
