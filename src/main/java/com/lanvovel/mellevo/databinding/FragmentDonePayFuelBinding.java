/*
 * Gives typed access to the views of the fragment_done_pay_fuel layout, the largest binding here,
 * with eighteen public views. The inflate overloads create the tree and pass it to bind. bind
 * walks seventeen child ids in a fixed order and wraps the included toolbar in a ToolbarBinding.
 * It takes rootClickNoting from the root itself and constructs the binding only when every lookup
 * has succeeded. Otherwise it throws with the resource name of the first id it could not find. The
 * root must be a LinearLayout.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.views.TextViewMuseo;
import com.lanvovel.mellevo.views.TextViewMuseoBold;
import com.lanvovel.mellevo.views.TextViewMuseoMiddle;

public final class FragmentDonePayFuelBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind uses this same object for rootClickNoting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardLocationGasStation;

  @NonNull
  public final TextViewMuseoBold countFuel;

  @NonNull
  public final CardView cv;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View gradient;

  @NonNull
  public final ImageView imageView2;

  /**
   * ToolbarBinding built from the view with id include, not the view itself.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextViewMuseo nameFuel;

  @NonNull
  public final TextViewMuseoBold numOrder;

  @NonNull
  public final TextViewMuseoBold priceFuel;

  /**
   * The root itself rather than a child, so changes through it apply to the whole layout.
   */
  @NonNull
  public final LinearLayout rootClickNoting;

  @NonNull
  public final TextViewMuseoBold stationLocation;

  @NonNull
  public final TextViewMuseoBold stationsId;

  @NonNull
  public final TextViewMuseoBold statusOrder;

  @NonNull
  public final TextViewMuseoBold sumFuel;

  @NonNull
  public final TextViewMuseoMiddle textViewMuseoMiddle2;

  @NonNull
  public final TextViewMuseoBold timeOrder;

  @NonNull
  public final TextViewMuseoBold timeOrderStatus;

  /**
   * Private, so instances come only from bind with all nineteen arguments already checked against
   * null.
   */
  private FragmentDonePayFuelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardLocationGasStation, @NonNull TextViewMuseoBold countFuel,
      @NonNull CardView cv, @NonNull View gradient, @NonNull ImageView imageView2,
      @NonNull ToolbarBinding include, @NonNull LinearLayout linearLayout2,
      @NonNull TextViewMuseo nameFuel, @NonNull TextViewMuseoBold numOrder,
      @NonNull TextViewMuseoBold priceFuel, @NonNull LinearLayout rootClickNoting,
      @NonNull TextViewMuseoBold stationLocation, @NonNull TextViewMuseoBold stationsId,
      @NonNull TextViewMuseoBold statusOrder, @NonNull TextViewMuseoBold sumFuel,
      @NonNull TextViewMuseoMiddle textViewMuseoMiddle2, @NonNull TextViewMuseoBold timeOrder,
      @NonNull TextViewMuseoBold timeOrderStatus) {
    this.rootView = rootView;
    this.cardLocationGasStation = cardLocationGasStation;
    this.countFuel = countFuel;
    this.cv = cv;
    this.gradient = gradient;
    this.imageView2 = imageView2;
    this.include = include;
    this.linearLayout2 = linearLayout2;
    this.nameFuel = nameFuel;
    this.numOrder = numOrder;
    this.priceFuel = priceFuel;
    this.rootClickNoting = rootClickNoting;
    this.stationLocation = stationLocation;
    this.stationsId = stationsId;
    this.statusOrder = statusOrder;
    this.sumFuel = sumFuel;
    this.textViewMuseoMiddle2 = textViewMuseoMiddle2;
    this.timeOrder = timeOrder;
    this.timeOrderStatus = timeOrderStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDonePayFuelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDonePayFuelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater; a non-null parent only provides matching layout params.
    View root = inflater.inflate(R.layout.fragment_done_pay_fuel, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDonePayFuelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each of the seventeen lookups, so a break leaves it on the failing one. For
    // example, if every view up to price_fuel exists but station_location does not, the exception
    // names station_location and the six lookups after it are skipped.
    missingId: {
      id = R.id.card_location_gas_station;
      // findChildViewById searches below rootView and returns null for a rootView that is not a
      // ViewGroup, so such a root fails here first. A found view of another class throws
      // ClassCastException on assignment instead of breaking.
      LinearLayout cardLocationGasStation = ViewBindings.findChildViewById(rootView, id);
      if (cardLocationGasStation == null) {
        break missingId;
      }

      id = R.id.count_fuel;
      TextViewMuseoBold countFuel = ViewBindings.findChildViewById(rootView, id);
      if (countFuel == null) {
        break missingId;
      }

      id = R.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.gradient;
      View gradient = ViewBindings.findChildViewById(rootView, id);
      // The only condition here is non-null, since any View subclass fits the declared type.
      if (gradient == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Built only after the include view has been found, and before the remaining lookups.
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.name_fuel;
      TextViewMuseo nameFuel = ViewBindings.findChildViewById(rootView, id);
      if (nameFuel == null) {
        break missingId;
      }

      id = R.id.num_order;
      TextViewMuseoBold numOrder = ViewBindings.findChildViewById(rootView, id);
      if (numOrder == null) {
        break missingId;
      }

      id = R.id.price_fuel;
      TextViewMuseoBold priceFuel = ViewBindings.findChildViewById(rootView, id);
      if (priceFuel == null) {
        break missingId;
      }

      // Assigned without touching id, so a later failure still reports its own id. No search is
      // made, because findChildViewById never matches rootView itself, and a non-LinearLayout root
      // throws ClassCastException here.
      LinearLayout rootClickNoting = (LinearLayout) rootView;

      id = R.id.station_location;
      TextViewMuseoBold stationLocation = ViewBindings.findChildViewById(rootView, id);
      if (stationLocation == null) {
        break missingId;
      }

      id = R.id.stations_id;
      TextViewMuseoBold stationsId = ViewBindings.findChildViewById(rootView, id);
      if (stationsId == null) {
        break missingId;
      }

      id = R.id.status_order;
      TextViewMuseoBold statusOrder = ViewBindings.findChildViewById(rootView, id);
      if (statusOrder == null) {
        break missingId;
      }

      id = R.id.sum_fuel;
      TextViewMuseoBold sumFuel = ViewBindings.findChildViewById(rootView, id);
      if (sumFuel == null) {
        break missingId;
      }

      id = R.id.textViewMuseoMiddle2;
      TextViewMuseoMiddle textViewMuseoMiddle2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewMuseoMiddle2 == null) {
        break missingId;
      }

      id = R.id.time_order;
      TextViewMuseoBold timeOrder = ViewBindings.findChildViewById(rootView, id);
      if (timeOrder == null) {
        break missingId;
      }

      id = R.id.time_order_status;
      TextViewMuseoBold timeOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (timeOrderStatus == null) {
        break missingId;
      }

      // Reached only when all seventeen child lookups have returned non-null views.
      return new FragmentDonePayFuelBinding((LinearLayout) rootView, cardLocationGasStation,
          countFuel, cv, gradient, imageView2, binding_include, linearLayout2, nameFuel, numOrder,
          priceFuel, rootClickNoting, stationLocation, stationsId, statusOrder, sumFuel,
          textViewMuseoMiddle2, timeOrder, timeOrderStatus);
    }
    // getResourceName gives the full package:type/entry name of the id that failed, and the
    // exception carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
