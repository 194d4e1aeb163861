/*
 * Gathers the views of the fragment_select_count_gas layout into one object with typed, final
 * fields. The inflate overloads build the layout and hand its root to bind. bind looks up each
 * required child by id in a fixed order, wraps the included toolbar in a nested ToolbarBinding and
 * takes the root itself for the root field. It then passes everything to the private constructor.
 * A lookup that returns null ends the search and becomes a NullPointerException naming that id, so
 * a returned binding always has every field set.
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

import biz.kasual.materialnumberpicker.MaterialNumberPicker;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.views.CustomEditText;
import com.lanvovel.mellevo.views.FuelFullTaskButton;
import com.lanvovel.mellevo.views.MellevoButton;
import com.lanvovel.mellevo.views.TextViewMuseoBold;
import com.lanvovel.mellevo.views.TextViewMuseoMiddle;

/**
 * The constructor is private, so bind is the only way to get an instance, and each field is
 * assigned exactly once there.
 */
public final class FragmentSelectCountGasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bgElement;

  @NonNull
  public final LinearLayout cardLocationGasStation;

  @NonNull
  public final TextViewMuseoBold countGas;

  @NonNull
  public final MellevoButton doneSelectCountGas;

  @NonNull
  public final ImageView fuelIcon;

  @NonNull
  public final FuelFullTaskButton fullTank;

  @NonNull
  public final View gradient;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  /**
   * Holds a nested binding over the included toolbar rather than the include view itself.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final CustomEditText numCountGas;

  @NonNull
  public final CustomEditText numPriceFuel;

  @NonNull
  public final TextViewMuseoBold numPriceGasContent;

  @NonNull
  public final MaterialNumberPicker pickerFuel;

  @NonNull
  public final TextViewMuseoBold priceCount;

  @NonNull
  public final TextViewMuseoBold priceFuel;

  /**
   * Same object as the value getRoot returns; bind fills it by casting rootView, not by a lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout rootCountGas;

  @NonNull
  public final LinearLayout rootPriceCount;

  @NonNull
  public final TextViewMuseoBold stationLocation;

  @NonNull
  public final TextViewMuseoBold stationsId;

  @NonNull
  public final TextViewMuseoMiddle textViewMuseoMiddle2;

  /**
   * Only stores references; no view is checked or changed here, since all checking is done in bind
   * before this runs.
   */
  private FragmentSelectCountGasBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bgElement, @NonNull LinearLayout cardLocationGasStation,
      @NonNull TextViewMuseoBold countGas, @NonNull MellevoButton doneSelectCountGas,
      @NonNull ImageView fuelIcon, @NonNull FuelFullTaskButton fullTank, @NonNull View gradient,
      @NonNull ImageView imageView2, @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull ToolbarBinding include, @NonNull LinearLayout linearLayout2,
      @NonNull CustomEditText numCountGas, @NonNull CustomEditText numPriceFuel,
      @NonNull TextViewMuseoBold numPriceGasContent, @NonNull MaterialNumberPicker pickerFuel,
      @NonNull TextViewMuseoBold priceCount, @NonNull TextViewMuseoBold priceFuel,
      @NonNull LinearLayout root, @NonNull LinearLayout rootCountGas,
      @NonNull LinearLayout rootPriceCount, @NonNull TextViewMuseoBold stationLocation,
      @NonNull TextViewMuseoBold stationsId, @NonNull TextViewMuseoMiddle textViewMuseoMiddle2) {
    this.rootView = rootView;
    this.bgElement = bgElement;
    this.cardLocationGasStation = cardLocationGasStation;
    this.countGas = countGas;
    this.doneSelectCountGas = doneSelectCountGas;
    this.fuelIcon = fuelIcon;
    this.fullTank = fullTank;
    this.gradient = gradient;
    this.imageView2 = imageView2;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.include = include;
    this.linearLayout2 = linearLayout2;
    this.numCountGas = numCountGas;
    this.numPriceFuel = numPriceFuel;
    this.numPriceGasContent = numPriceGasContent;
    this.pickerFuel = pickerFuel;
    this.priceCount = priceCount;
    this.priceFuel = priceFuel;
    this.root = root;
    this.rootCountGas = rootCountGas;
    this.rootPriceCount = rootPriceCount;
    this.stationLocation = stationLocation;
    this.stationsId = stationsId;
    this.textViewMuseoMiddle2 = textViewMuseoMiddle2;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, the type the root is cast to in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectCountGasBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container: the root gets no parent layout params and is left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectCountGasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive the root's layout params
    // from the container while attachment stays under control here.
    View root = inflater.inflate(R.layout.fragment_select_count_gas, parent, false);
    if (attachToParent) {
      // Callers that pass attachToParent true must also pass a non-null parent, as it is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in the order listed, so when several are missing only the first one met is
   * named. A view found under an id but of a different class fails the generic result's cast with
   * ClassCastException instead of taking the null path.
   */
  @NonNull
  public static FragmentSelectCountGasBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break id still names the view that was not
      // found. For example, if bg_element resolves but card_location_gas_station does not, the
      // message names card_location_gas_station.
      id = R.id.bg_element;
      ImageView bgElement = ViewBindings.findChildViewById(rootView, id);
      if (bgElement == null) {
        break missingId;
      }

      id = R.id.card_location_gas_station;
      LinearLayout cardLocationGasStation = ViewBindings.findChildViewById(rootView, id);
      if (cardLocationGasStation == null) {
        break missingId;
      }

      id = R.id.count_gas;
      TextViewMuseoBold countGas = ViewBindings.findChildViewById(rootView, id);
      if (countGas == null) {
        break missingId;
      }

      id = R.id.done_select_count_gas;
      MellevoButton doneSelectCountGas = ViewBindings.findChildViewById(rootView, id);
      if (doneSelectCountGas == null) {
        break missingId;
      }

      id = R.id.fuel_icon;
      ImageView fuelIcon = ViewBindings.findChildViewById(rootView, id);
      if (fuelIcon == null) {
        break missingId;
      }

      id = R.id.full_tank;
      FuelFullTaskButton fullTank = ViewBindings.findChildViewById(rootView, id);
      if (fullTank == null) {
        break missingId;
      }

      id = R.id.gradient;
      View gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The include view is found first, then wrapped; a missing include breaks out before
      // ToolbarBinding.bind is reached, so the reported id is include itself.
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.num_count_gas;
      CustomEditText numCountGas = ViewBindings.findChildViewById(rootView, id);
      if (numCountGas == null) {
        break missingId;
      }

      id = R.id.num_price_fuel;
      CustomEditText numPriceFuel = ViewBindings.findChildViewById(rootView, id);
      if (numPriceFuel == null) {
        break missingId;
      }

      id = R.id.num_price_gas_content;
      TextViewMuseoBold numPriceGasContent = ViewBindings.findChildViewById(rootView, id);
      if (numPriceGasContent == null) {
        break missingId;
      }

      id = R.id.picker_fuel;
      MaterialNumberPicker pickerFuel = ViewBindings.findChildViewById(rootView, id);
      if (pickerFuel == null) {
        break missingId;
      }

      id = R.id.price_count;
      TextViewMuseoBold priceCount = ViewBindings.findChildViewById(rootView, id);
      if (priceCount == null) {
        break missingId;
      }

      id = R.id.price_fuel;
      TextViewMuseoBold priceFuel = ViewBindings.findChildViewById(rootView, id);
      if (priceFuel == null) {
        break missingId;
      }

      // root is the layout's outermost view itself, so it is cast from rootView instead of
      // searched for among the children. This cast runs mid-sequence and throws ClassCastException
      // if the root is not a LinearLayout, before the remaining ids are checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.root_count_gas;
      LinearLayout rootCountGas = ViewBindings.findChildViewById(rootView, id);
      if (rootCountGas == null) {
        break missingId;
      }

      id = R.id.root_price_count;
      LinearLayout rootPriceCount = ViewBindings.findChildViewById(rootView, id);
      if (rootPriceCount == null) {
        break missingId;
      }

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

      id = R.id.textViewMuseoMiddle2;
      TextViewMuseoMiddle textViewMuseoMiddle2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewMuseoMiddle2 == null) {
        break missingId;
      }

      // rootView and root are the same object, passed twice so that both getRoot and the public
      // root field expose it.
      return new FragmentSelectCountGasBinding((LinearLayout) rootView, bgElement,
          cardLocationGasStation, countGas, doneSelectCountGas, fuelIcon, fullTank, gradient,
          imageView2, imageView5, imageView6, binding_include, linearLayout2, numCountGas,
          numPriceFuel, numPriceGasContent, pickerFuel, priceCount, priceFuel, root, rootCountGas,
          rootPriceCount, stationLocation, stationsId, textViewMuseoMiddle2);
    }
    // Reached only through a break, with id holding the first missing view; getResourceName gives
    // a package:type/entry name, such as one ending in id/price_fuel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
