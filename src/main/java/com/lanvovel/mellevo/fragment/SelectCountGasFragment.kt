/*
 * Lets the user choose how much fuel to buy, by volume, by money amount or as a full tank, for a
 * fuel item and QR code passed in as arguments, then creates a payable order and opens the payment
 * screen. During onCreate the fragment swaps in its own view-change notifier, reads its arguments
 * and looks up its beans. onViewCreated then fires onViewChanged, which binds views, wires click
 * and text listeners, prefills the fields and finally calls init. A click picks an order kind, and
 * createOrderAndGoToPayment builds the order on a worker thread and posts every result back to the
 * UI thread. The static instance points at this fragment only while its view exists.
 */
package com.lanvovel.mellevo.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment

import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.api.models.Fuel
import com.lanvovel.mellevo.bean.ProvideBeanFuel
import com.lanvovel.mellevo.bean.ProvideBeanFuel_
import com.lanvovel.mellevo.bean.ProvideBeanNavigation_
import com.lanvovel.mellevo.bean.ProviderBeanCouterGas
import com.lanvovel.mellevo.bean.ProviderBeanCouterGas_
import com.lanvovel.mellevo.bean.ProviderBeanNotification_
import com.lanvovel.mellevo.bean.dialog.ProviderBeanDialogFueling_
import com.lanvovel.mellevo.fragment.core.BaseFragment
import com.lanvovel.mellevo.io.payment.bonusvisibility.isBonusPaymentAvailableForFuel
import com.lanvovel.mellevo.io.payment.createorder.createPayableOrder
import com.lanvovel.mellevo.model.payment.Order
import com.lanvovel.mellevo.navigat.activity.MangerMainActivity
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager
import com.lanvovel.mellevo.ui.common.nav.logoutAndGoToAuth
import com.lanvovel.mellevo.ui.common.waiting.showWaitingPopup
import com.lanvovel.mellevo.ui.payment.PaymentActivity
import com.lanvovel.mellevo.utils.ScreenName
import com.lanvovel.mellevo.views.CustomEditText

import ic.android.app.thisApp
import ic.android.storage.res.getResString
import ic.android.ui.activity.ext.listenBackButton
import ic.base.throwables.IoException
import ic.base.throwables.MessageException
import ic.base.throwables.NotNeededException
import ic.base.throwables.UnableToParseException
import ic.parallel.funs.doInUiThread
import ic.parallel.thread.Thread
import ic.service.Service
import ic.util.analytics.trackScreenStart

import java.util.Locale

import org.androidannotations.api.view.HasViews
import org.androidannotations.api.view.OnViewChangedListener
import org.androidannotations.api.view.OnViewChangedNotifier

import ua.mellevo.common.log.logDebug
import ua.mellevo.common.log.logInfo
import ua.mellevo.common.network.error.NotAuthorizedError

/**
 * Implements HasViews and OnViewChangedListener so that its views are located and bound through
 * the OnViewChangedNotifier callback rather than directly in onViewCreated.
 */
class SelectCountGasFragment : BaseFragment(), HasViews, OnViewChangedListener {

    companion object {

        const val FUEL_ARG = "fuel"

        const val QR_ARG = "qr"

        /**
         * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view of this
         * fragment exists.
         */
        var instance: SelectCountGasFragment? = null

        /**
         * The values are stored under FUEL_ARG and QR_ARG and read back by injectFragmentArguments
         * during onCreate; null entries are allowed and leave the fields as they were.
         */
        fun newInstance(fuel: Fuel?, qr: String?): Fragment =
            SelectCountGasFragment().apply {
                arguments = bundleOf(
                    FUEL_ARG to fuel,
                    QR_ARG to qr
                )
            }
    }


    // ---- External state ----

    @JvmField var fuel: Fuel? = null

    /**
     * Every order path dereferences this with !!, so it must be non-null before any click.
     */
    @JvmField var qr: String? = null


    // ---- Views ----

    @JvmField var gasNum: TextView? = null

    @JvmField var fuelCostTextView: TextView? = null

    /**
     * The same view object as fuelCostTextView, cast in onViewChanged; it holds the money amount.
     */
    @JvmField var numPrice: CustomEditText? = null


    // ---- Beans ----

    @JvmField var provideBeanFuel: ProvideBeanFuel? = null

    @JvmField var providerBeanCouterGas: ProviderBeanCouterGas? = null

    // ----


    override fun backPressed() {
        // Hides the keyboard first because the keyboard is attached to numPrice, whose view is
        // about to leave the screen.
        baseActivity.hideKeyboardFrom(baseActivity, numPrice)
        navigation?.removeFragmentMain(this)
    }

    /**
     * Runs last in onViewChanged, after fuel has been injected and the fields filled.
     */
    fun init() {
        providerBeanCouterGas!!.fuel = fuel
        MangerMainActivity(baseActivity, this).initToolbar(ResourceManager.ToolBarId.SIMPLE_TEXT_VIEW, R.string.pay_gas)
    }


    /**
     * Branches are checked in order: a volume ending in "+" means full tank; otherwise an enabled,
     * non-empty volume wins, then an enabled amount. For example, "20" in an enabled gasNum gives
     * ByVolume(qr, 20.0) with fuel status true, while an empty gasNum with an enabled amount
     * "600.00" gives ByAmount(qr, 600.0) with status false. The last branch parses gasNum
     * regardless of its state.
     */
    private fun clickOrder() {
        provideBeanFuel!!.setFuel(fuel)
        if (gasNum!!.text.toString().endsWith("+")) {
            clickFullTank()
        } else if (gasNum!!.isEnabled && gasNum!!.text.isNotEmpty()) {
            createOrderAndGoToPayment(Order.Fuel.ByVolume(qr!!, parseVolume(gasNum!!.text.toString())))
            fuel!!.setFuelStatus(true)
        } else if (fuelCostTextView!!.isEnabled) {
            createOrderAndGoToPayment(Order.Fuel.ByAmount(qr!!, parseAmount(fuelCostTextView!!.text.toString())))
            fuel!!.setFuelStatus(false)
        } else {
            createOrderAndGoToPayment(Order.Fuel.ByVolume(qr!!, parseVolume(gasNum!!.text.toString())))
            fuel!!.setFuelStatus(true)
        }
    }

    /**
     * Uses Kotlin's toFloat, so "12.5" parses but "12,5" does not; the resulting
     * UnableToParseException.Runtime is not caught here and reaches the click listener.
     */
    private fun parseVolume(string: String): Float {
        return try {
            string.toFloat()
        } catch (e: NumberFormatException) {
            throw UnableToParseException.Runtime()
        }
    }

    /**
     * Works like parseVolume but puts the rejected text into the exception message.
     */
    private fun parseAmount(string: String): Double {
        return try {
            string.toDouble()
        } catch (e: NumberFormatException) {
            throw UnableToParseException.Runtime("string: $string")
        }
    }

    /**
     * A full-tank order carries only the QR, with neither volume nor amount.
     */
    private fun clickFullTank() {
        provideBeanFuel!!.setFuel(fuel)
        createOrderAndGoToPayment(Order.Fuel.FullTank(qr!!))
        fuel!!.setFuelStatus(true)
    }

    /**
     * Shows a waiting popup, then calls createPayableOrder off the UI thread; on success
     * PaymentActivity starts with the bonus flag, the order and this fragment's fuel. The activity
     * is captured once up front, so every UI-thread block below uses that same instance.
     */
    private fun createOrderAndGoToPayment(order: Order) {
        val activity = requireActivity()
        val waitingPopup = activity.showWaitingPopup()
        val service: Service = object : Thread() {
            override fun toDoInBackground() {
                try {
                    val payableOrder = createPayableOrder(order)
                    doInUiThread {
                        PaymentActivity.startForResult(
                            activity,
                            isBonusPaymentAvailableForFuel(),
                            payableOrder,
                            null,
                            this@SelectCountGasFragment.fuel
                        )
                    }
                } catch (e: NotAuthorizedError) {
                    // The specific exception types are caught before the general Exception,
                    // because a catch takes the first matching clause and Exception would
                    // otherwise absorb them all.
                    doInUiThread { activity.logoutAndGoToAuth() }
                } catch (e: IoException) {
                    doInUiThread { showToast(getResString(R.string.connectionFailure)) }
                } catch (e: MessageException) {
                    doInUiThread { showToast(e.message) }
                } catch (e: Exception) {
                    doInUiThread { showToast(getResString(R.string.serverError)) }
                } finally {
                    // Runs on success and on every failure path alike, so the popup is always
                    // dismissed once the outcome has been posted.
                    doInUiThread { waitingPopup.cancel() }
                }
            }
        }
        try {
            // A NotNeededException here means the service reports it has already started, and it
            // is rethrown as an unchecked RuntimeException.
            service.startBlockingOrThrowNotNeeded()
        } catch (e: NotNeededException) {
            throw RuntimeException("Service is already started")
        }
    }

    /**
     * Uses the application context rather than the fragment or activity to create the toast.
     */
    private fun showToast(text: String?) {
        logDebug { "text: \"$text\"" }
        Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
    }

    private fun initFuel(
        icon: ImageView,
        fuelPriceTextView: TextView,
        fuelCostTextView: CustomEditText
    ) {
        // Prefills the amount with the price of 30 litres, formatted with Locale.US so that the
        // decimal separator is a dot that parseAmount accepts: a price of 52.49 gives 1574.7,
        // shown as "1574.70".
        fuelCostTextView.setText(String.format(Locale.US, "%.2f", 30 * (fuel!!.getPrice())))
        fuelPriceTextView.setText("${fuel!!.getPrice()} ${getString(R.string.uah_per_l)}")
        downloadImage(icon)
        logInfo { fuel.toString() }
    }

    /**
     * Loads the logo of the fuel's service asynchronously into the icon through Coil's shared
     * image loader.
     */
    private fun downloadImage(icon: ImageView) {
        logInfo { "FUEL $fuel" }
        val serviceImage = fuel!!.getService().logo
        val request = ImageRequest.Builder(icon.context)
            .data(serviceImage)
            .target(icon)
            .build()
        val imageLoader = SingletonImageLoader.get(icon.context)
        imageLoader.enqueue(request)
    }

    private fun initCardStation(
        idStation: TextView,
        station: TextView
    ) {
        // append keeps whatever text the view already has and adds the dispenser value after it; a
        // null value adds nothing.
        idStation.append(fuel!!.getDisp() ?: "")
        station.text = fuel!!.getStation()?.getAddress() ?: ""
    }

    /**
     * Registers a back-button listener with an empty handler and passes its cancel to
     * connectWebSocket as a callback, so the listener stays registered until that callback runs.
     */
    fun notifyPaymentSuccess() {
        val activity = requireActivity()
        val backButtonListening = activity.listenBackButton { }
        ProviderBeanNotification_.getInstance_(activity).connectWebSocket(
            fuel!!,
            { backButtonListening.cancel() },
            ProviderBeanDialogFueling_.getInstance_(activity)
        )
    }

    // region View binding and argument injection
    override fun onCreate(savedInstanceState: Bundle?) {
        // The fragment's own notifier becomes the global one for the duration of onCreate, so
        // internalInit registers this fragment on it; the previous notifier is restored afterwards
        // so other components are unaffected.
        val previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier)
        internalInit()
        super.onCreate(savedInstanceState)
        OnViewChangedNotifier.replaceNotifier(previousNotifier)
    }

    /**
     * Although it is declared below onCreate, this property is initialised during construction, so
     * it already exists when onCreate runs.
     */
    private val onViewChangedNotifier: OnViewChangedNotifier = OnViewChangedNotifier()

    /**
     * Returns null before onCreateView and after onDestroyView, since contentView is null at those
     * times.
     */
    override fun <T : View> internalFindViewById(id: Int): T? = contentView?.findViewById(id)

    private var contentView: View? = null

    /**
     * Prefers a view supplied by the base class and inflates the layout only when none is
     * returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        instance = this
        contentView = super.onCreateView(inflater, container, savedInstanceState)
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_select_count_gas, container, false)
        }
        return contentView
    }

    /**
     * Drops every view reference so that the destroyed hierarchy is not retained; fuel, qr and the
     * beans are kept.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        instance = null
        contentView = null
        toolbar = null
        toolbarContainer = null
        gasNum = null
        fuelCostTextView = null
        numPrice = null
    }

    /**
     * The beans are fetched per activity, so they are shared with anything else that asks the same
     * activity for them.
     */
    private fun internalInit() {
        OnViewChangedNotifier.registerOnViewChangedListener(this)
        injectFragmentArguments()
        navigation = ProvideBeanNavigation_.getInstance_(activity)
        provideBeanFuel = ProvideBeanFuel_.getInstance_(activity)
        providerBeanCouterGas = ProviderBeanCouterGas_.getInstance_(activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding depends on this call; without it onViewChanged never runs and no listener is
        // wired.
        onViewChangedNotifier.notifyViewChanged(this)
    }

    /**
     * The three click targets are optional and null-checked, while the other views are
     * dereferenced with !! and must exist in the layout.
     */
    override fun onViewChanged(hasViews: HasViews) {
        toolbar = hasViews.internalFindViewById(R.id.toolbar)
        toolbarContainer = hasViews.internalFindViewById(R.id.toolbarContainer)
        gasNum = hasViews.internalFindViewById(R.id.num_count_gas)
        fuelCostTextView = hasViews.internalFindViewById(R.id.num_price_fuel)
        val fuelIcon = hasViews.internalFindViewById<ImageView>(R.id.fuel_icon)
        val fuelPriceTextView = hasViews.internalFindViewById<TextView>(R.id.price_fuel)
        val idStation = hasViews.internalFindViewById<TextView>(R.id.stations_id)
        val station = hasViews.internalFindViewById<TextView>(R.id.station_location)
        val rootClickNoting = hasViews.internalFindViewById<View>(R.id.root_click_noting)
        val fullTank = hasViews.internalFindViewById<View>(R.id.full_tank)
        val doneSelectCountGas = hasViews.internalFindViewById<View>(R.id.done_select_count_gas)
        if (rootClickNoting != null) rootClickNoting.setOnClickListener { clickNoting() }
        if (fullTank != null) fullTank.setOnClickListener { clickFullTank() }
        if (doneSelectCountGas != null) doneSelectCountGas.setOnClickListener { clickOrder() }
        numPrice = this.fuelCostTextView as CustomEditText?
        initFuel(fuelIcon!!, fuelPriceTextView!!, numPrice!!)
        // The field the user fills is the enabled one and the other is disabled, so clickOrder orders
        // by it; emptying it enables the other again. Set after the amount's prefill, which disables neither.
        gasNum!!.doAfterTextChanged { numPrice?.isEnabled = it.isNullOrEmpty() }
        numPrice!!.doAfterTextChanged { gasNum?.isEnabled = it.isNullOrEmpty() }
        initCardStation(idStation!!, station!!)
        init()
    }

    /**
     * An absent or null argument leaves the current field value unchanged, so values assigned
     * before onCreate survive.
     */
    private fun injectFragmentArguments() {
        val arguments = arguments
        if (arguments != null) {
            // BundleCompat reads the Parcelable with an explicit class, which works across Android
            // API levels.
            val fuel = BundleCompat.getParcelable(arguments, FUEL_ARG, Fuel::class.java)
            this.fuel = fuel ?: this.fuel
            val qr = arguments.getString(QR_ARG)
            this.qr = qr ?: this.qr
        }
    }
    // endregion

    override fun onResume() {
        super.onResume()
        // Reports the screen start on every resume, not only the first one.
        trackScreenStart(ScreenName.BUY_FUEL_START.screenName)
    }
}
