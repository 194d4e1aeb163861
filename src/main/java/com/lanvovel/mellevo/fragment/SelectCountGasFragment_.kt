/*
 * Adds view binding, argument injection and lifecycle wiring to SelectCountGasFragment. In
 * onCreate, it makes its own notifier current, registers itself as the listener, reads the "fuel"
 * and "qr" arguments and looks up three beans from the activity, all before the superclass's
 * onCreate runs. onCreateView keeps the superclass's view or inflates the layout, and records the
 * fragment in the static instance. onViewCreated fires onViewChanged, which looks up views,
 * attaches click handlers and then calls initFuel, initCardStation and init in that order.
 * onDestroyView clears every view reference again, and FragmentBuilder_ packs the arguments that
 * init_ later reads.
 */
package com.lanvovel.mellevo.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.api.models.Fuel
import com.lanvovel.mellevo.bean.ProvideBeanFuel_
import com.lanvovel.mellevo.bean.ProvideBeanNavigation_
import com.lanvovel.mellevo.bean.ProviderBeanCouterGas_
import com.lanvovel.mellevo.utils.ScreenName
import com.lanvovel.mellevo.views.CustomEditText

import ic.util.analytics.trackScreenStart

import org.androidannotations.api.builder.FragmentBuilder
import org.androidannotations.api.view.HasViews
import org.androidannotations.api.view.OnViewChangedListener
import org.androidannotations.api.view.OnViewChangedNotifier

class SelectCountGasFragment_ : SelectCountGasFragment(), HasViews, OnViewChangedListener {
  private var contentView_: View? = null

  private val onViewChangedNotifier_ = OnViewChangedNotifier()

  override fun onCreate(savedInstanceState: Bundle?) {
    // The fragment's notifier stays current while init_ registers the listener, so the listener
    // lands on it; the previous notifier is restored once super.onCreate returns.
    val previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_)
    init_(savedInstanceState)
    super.onCreate(savedInstanceState)
    OnViewChangedNotifier.replaceNotifier(previousNotifier)
  }

  /**
   * Returns null before onCreateView and after onDestroyView, because contentView_ is null then;
   * the cast is unchecked, so a wrong type only fails where the result is used.
   */
  override fun <T : View> internalFindViewById(id: Int): T? = contentView_?.findViewById(id) as T?

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Non-null only between this point and onDestroyView; a second live fragment of this class
    // would overwrite it.
    instance = this
    contentView_ = super.onCreateView(inflater, container, savedInstanceState)
    // Inflates only when the superclass supplies no view; attachToRoot is false because the
    // fragment manager attaches the returned view itself.
    if (contentView_ == null) {
      contentView_ = inflater.inflate(
        R.layout.fragment_select_count_gas, container, false
      )
    }
    return contentView_
  }

  override fun onDestroyView() {
    super.onDestroyView()
    instance = null
    contentView_ = null
    // Drops the superclass's view fields so the destroyed hierarchy is not retained; onViewChanged
    // assigns them again when a new view is created.
    toolbar = null
    toolbarContainer = null
    gasNum = null
    fuelCostTextView = null
    numPrice = null
  }

  /**
   * Runs before super.onCreate, so fuel, qr and the three beans are already set when the
   * superclass's onCreate executes.
   */
  private fun init_(savedInstanceState: Bundle?) {
    OnViewChangedNotifier.registerOnViewChangedListener(this)
    injectFragmentArguments_()
    navigation = ProvideBeanNavigation_.getInstance_(activity)
    provideBeanFuel = ProvideBeanFuel_.getInstance_(activity)
    providerBeanCouterGas = ProviderBeanCouterGas_.getInstance_(activity)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Reaches the listener registered in init_, which is this fragment, so onViewChanged runs once
    // per created view.
    onViewChangedNotifier_.notifyViewChanged(this)
  }

  override fun onViewChanged(hasViews: HasViews) {
    toolbar = hasViews.internalFindViewById<Toolbar>(R.id.toolbar)
    toolbarContainer = hasViews.internalFindViewById<RelativeLayout>(R.id.toolbarContainer)
    gasNum = hasViews.internalFindViewById<TextView>(R.id.num_count_gas)
    fuelCostTextView = hasViews.internalFindViewById<TextView>(R.id.num_price_fuel)
    val fuelIcon = hasViews.internalFindViewById<ImageView>(R.id.fuel_icon)
    val priceFuel = hasViews.internalFindViewById<TextView>(R.id.price_fuel)
    val stationsId = hasViews.internalFindViewById<TextView>(R.id.stations_id)
    val stationLocation = hasViews.internalFindViewById<TextView>(R.id.station_location)
    val rootClickNoting = hasViews.internalFindViewById<View>(R.id.root_click_noting)
    val fullTank = hasViews.internalFindViewById<View>(R.id.full_tank)
    val doneSelectCountGas = hasViews.internalFindViewById<View>(R.id.done_select_count_gas)
    // These handlers are optional: a layout lacking one of the views simply gets no handler.
    if (rootClickNoting != null) {
      rootClickNoting.setOnClickListener { clickNoting() }
    }
    if (fullTank != null) {
      fullTank.setOnClickListener { clickFullTank() }
    }
    if (doneSelectCountGas != null) {
      doneSelectCountGas.setOnClickListener { clickOrder() }
    }

    // The price field must be a CustomEditText or the cast throws, and a missing fuel icon, price,
    // station id or location view throws at the !! checks.
    numPrice = fuelCostTextView as CustomEditText?
    initFuel(fuelIcon!!, priceFuel!!, (fuelCostTextView as CustomEditText?)!!)
    initCardStation(stationsId!!, stationLocation!!)
    init()
  }

  private fun injectFragmentArguments_() {
    val args = arguments
    if (args != null) {
      // containsKey leaves fuel or qr untouched when absent; a key stored with a null value
      // assigns null.
      if (args.containsKey("fuel")) {
        fuel = args.getParcelable("fuel")
      }
      if (args.containsKey("qr")) {
        qr = (args.getString("qr"))
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, so returning to the screen is tracked again.
    trackScreenStart(ScreenName.BUY_FUEL_START.screenName)
  }

  class FragmentBuilder_ : FragmentBuilder<FragmentBuilder_, SelectCountGasFragment>() {
    override fun build(): SelectCountGasFragment {
      // Builds the subclass so the stored arguments are injected during onCreate.
      val fragment_ = SelectCountGasFragment_()
      fragment_.arguments = args
      return fragment_
    }

    fun fuel(fuel: Fuel?): FragmentBuilder_ {
      args.putParcelable("fuel", fuel)
      return this
    }

    fun qr(qr: String?): FragmentBuilder_ {
      args.putString("qr", qr)
      return this
    }
  }

  companion object {
    @JvmStatic
    fun builder(): FragmentBuilder_ {
      return FragmentBuilder_()
    }

    var instance: SelectCountGasFragment_? = null

    /**
     * These match the literal keys used by injectFragmentArguments_ and the builder.
     */
    const val FUEL_ARG = "fuel"
    const val QR_ARG = "qr"
  }
}
