/*
 * Binds the views of the direction_layout resource to typed fields, either by inflating that
 * layout or by wrapping a view that already holds it. Both inflate overloads end in bind, which
 * looks up each required child by id and stops at the first absent one, throwing with that id's
 * resource name. The root RelativeLayout is exposed twice, through getRoot and through cardAzc,
 * which is the same object.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.views.TextViewMuseoBold;

public final class DirectionLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind fills it by casting the root view itself, so it always equals
   * getRoot() and can never be reported missing.
   */
  @NonNull
  public final RelativeLayout cardAzc;

  @NonNull
  public final RelativeLayout directionReset;

  @NonNull
  public final TextViewMuseoBold titleGasStation;

  private DirectionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardAzc, @NonNull RelativeLayout directionReset,
      @NonNull TextViewMuseoBold titleGasStation) {
    this.rootView = rootView;
    this.cardAzc = cardAzc;
    this.directionReset = directionReset;
    this.titleGasStation = titleGasStation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is always left to the next step; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.direction_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirectionLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    RelativeLayout cardAzc = (RelativeLayout) rootView;

    int id;
    missingId: {
      RelativeLayout directionReset = ViewBindings.findChildViewById(rootView, R.id.direction_reset);
      if (directionReset == null) {
        id = R.id.direction_reset;
        break missingId;
      }

      TextViewMuseoBold titleGasStation = ViewBindings.findChildViewById(rootView, R.id.title_gas_station);
      if (titleGasStation == null) {
        id = R.id.title_gas_station;
        break missingId;
      }

      return new DirectionLayoutBinding((RelativeLayout) rootView, cardAzc, directionReset,
          titleGasStation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
