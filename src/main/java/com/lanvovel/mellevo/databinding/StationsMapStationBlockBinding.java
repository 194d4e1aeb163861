/*
 * Binds the stations_map_station_block layout, whose root is a FittingToDecorView, exposing two
 * RelativeLayouts, two bold and one middle-weight text view, four service images and a
 * LinearLayout. bind looks up ten descendants by id and takes one more field, gasStation, straight
 * from the root, then constructs the binding or throws naming the first missing id. Callers can
 * reach the root through either getRoot or gasStation, which hold the same object.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.views.TextViewMuseoBold;
import com.lanvovel.mellevo.views.TextViewMuseoMiddle;

import ic.android.ui.activity.decor.FittingToDecorView;

public final class StationsMapStationBlockBinding implements ViewBinding {
  @NonNull
  private final FittingToDecorView rootView;

  @NonNull
  public final RelativeLayout cardAzc;

  @NonNull
  public final RelativeLayout directions;

  /**
   * Holds the same object as rootView: bind sets it from the root itself rather than finding it by
   * id.
   */
  @NonNull
  public final FittingToDecorView gasStation;

  @NonNull
  public final TextViewMuseoBold km;

  @NonNull
  public final TextViewMuseoBold kmName;

  /**
   * service1 to service4 are four fixed image slots, each with its own id; there is no list, so
   * showing more services needs new ids, fields and lookups.
   */
  @NonNull
  public final ImageView service1;

  @NonNull
  public final ImageView service2;

  @NonNull
  public final ImageView service3;

  @NonNull
  public final ImageView service4;

  @NonNull
  public final LinearLayout serviceAzcCard;

  @NonNull
  public final TextViewMuseoMiddle streetsName;

  private StationsMapStationBlockBinding(@NonNull FittingToDecorView rootView,
      @NonNull RelativeLayout cardAzc, @NonNull RelativeLayout directions,
      @NonNull FittingToDecorView gasStation, @NonNull TextViewMuseoBold km,
      @NonNull TextViewMuseoBold kmName, @NonNull ImageView service1, @NonNull ImageView service2,
      @NonNull ImageView service3, @NonNull ImageView service4, @NonNull LinearLayout serviceAzcCard,
      @NonNull TextViewMuseoMiddle streetsName) {
    this.rootView = rootView;
    this.cardAzc = cardAzc;
    this.directions = directions;
    this.gasStation = gasStation;
    this.km = km;
    this.kmName = kmName;
    this.service1 = service1;
    this.service2 = service2;
    this.service3 = service3;
    this.service4 = service4;
    this.serviceAzcCard = serviceAzcCard;
    this.streetsName = streetsName;
  }

  @Override
  @NonNull
  public FittingToDecorView getRoot() {
    return rootView;
  }

  @NonNull
  public static StationsMapStationBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StationsMapStationBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stations_map_station_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StationsMapStationBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The snake-case ids card_azc, km_name, service_1 to service_4 and service_azc_card map to
      // the camel-case fields of this class.
      id = R.id.card_azc;
      RelativeLayout cardAzc = ViewBindings.findChildViewById(rootView, id);
      if (cardAzc == null) {
        break missingId;
      }

      id = R.id.directions;
      RelativeLayout directions = ViewBindings.findChildViewById(rootView, id);
      if (directions == null) {
        break missingId;
      }

      // Needs no id or null check because it is the root itself; the cast throws
      // ClassCastException for a root of another class before km is looked up, and id is left
      // unchanged since no break can follow.
      FittingToDecorView gasStation = (FittingToDecorView) rootView;

      id = R.id.km;
      TextViewMuseoBold km = ViewBindings.findChildViewById(rootView, id);
      if (km == null) {
        break missingId;
      }

      id = R.id.km_name;
      TextViewMuseoBold kmName = ViewBindings.findChildViewById(rootView, id);
      if (kmName == null) {
        break missingId;
      }

      id = R.id.service_1;
      ImageView service1 = ViewBindings.findChildViewById(rootView, id);
      if (service1 == null) {
        break missingId;
      }

      id = R.id.service_2;
      ImageView service2 = ViewBindings.findChildViewById(rootView, id);
      if (service2 == null) {
        break missingId;
      }

      id = R.id.service_3;
      ImageView service3 = ViewBindings.findChildViewById(rootView, id);
      if (service3 == null) {
        break missingId;
      }

      id = R.id.service_4;
      ImageView service4 = ViewBindings.findChildViewById(rootView, id);
      if (service4 == null) {
        break missingId;
      }

      id = R.id.service_azc_card;
      LinearLayout serviceAzcCard = ViewBindings.findChildViewById(rootView, id);
      if (serviceAzcCard == null) {
        break missingId;
      }

      id = R.id.streetsName;
      TextViewMuseoMiddle streetsName = ViewBindings.findChildViewById(rootView, id);
      if (streetsName == null) {
        break missingId;
      }

      // rootView is cast again here even though gasStation already holds the cast result, so both
      // arguments are the same reference.
      return new StationsMapStationBlockBinding((FittingToDecorView) rootView, cardAzc, directions,
          gasStation, km, kmName, service1, service2, service3, service4, serviceAzcCard,
          streetsName);
    }
    // Lookups run in field order from card_azc to streetsName, so if km and streetsName are both
    // absent only km is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
