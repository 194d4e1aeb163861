/*
 * Adds view binding, click wiring, bean lookup and argument reading to ConfirmOrderFragment for
 * the fragment_confirm_order layout. onCreate briefly installs this fragment's own
 * OnViewChangedNotifier so that init_ registers the fragment as its listener, reads the "orderQr"
 * argument and fetches the navigation and order-products beans from the activity. onCreateView
 * keeps or inflates the content view and publishes the fragment in the companion's instance;
 * onViewCreated then fires onViewChanged, which binds the views, attaches click listeners and
 * finally calls init(). onDestroyView drops every view reference and instance, and
 * FragmentBuilder_ packs an OrderQr into the arguments Bundle.
 */
package com.lanvovel.mellevo.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.api.models.OrderQr
import com.lanvovel.mellevo.bean.ProvideBeanNavigation_
import com.lanvovel.mellevo.bean.ProviderBeanOrderProducts_
import com.lanvovel.mellevo.navigat.NavigatorManager
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager
import com.lanvovel.mellevo.utils.ScreenName

import ic.util.analytics.trackScreenStart

import org.androidannotations.api.builder.FragmentBuilder
import org.androidannotations.api.view.HasViews
import org.androidannotations.api.view.OnViewChangedListener
import org.androidannotations.api.view.OnViewChangedNotifier

class ConfirmOrderFragment_ : ConfirmOrderFragment(), HasViews, OnViewChangedListener {
    private val onViewChangedNotifier_ = OnViewChangedNotifier()
    private var contentView_: View? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // replaceNotifier returns the notifier that was current, so it can be put back once
        // super.onCreate finishes; while swapped, registerOnViewChangedListener in init_ attaches
        // this fragment to onViewChangedNotifier_.
        val previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_)
        init_(savedInstanceState)
        super.onCreate(savedInstanceState)
        OnViewChangedNotifier.replaceNotifier(previousNotifier)
    }

    override fun <T: View > internalFindViewById(id: Int): T? {
        // Gives null before onCreateView and after onDestroyView, so any lookup outside that span
        // finds nothing.
        return if (contentView_ == null) null else contentView_!!.findViewById(id)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Set here and cleared in onDestroyView, so instance points at this fragment while its
        // view exists.
        instance = this
        // The base class's view is kept if it returns one; otherwise the layout is inflated with
        // attachToRoot false, leaving the container to the fragment manager.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState)
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_confirm_order, container, false)
        }
        return contentView_
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing these after the view is destroyed stops the fragment from holding the old view
        // tree between onDestroyView and a later onCreateView.
        contentView_ = null
        toolbar = null
        toolbarContainer = null
        numOrder = null
        sumOrder = null
        rv = null
        instance = null
    }

    private fun init_(savedInstanceState: Bundle?) {
        OnViewChangedNotifier.registerOnViewChangedListener(this)
        injectFragmentArguments_()
        // The beans are looked up against the host activity, which is attached by the time
        // onCreate runs.
        navigation = ProvideBeanNavigation_.getInstance_(activity)
        providerBeanOrderProducts = ProviderBeanOrderProducts_.getInstance_(activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewChangedNotifier_.notifyViewChanged(this)
    }

    /**
     * Moves the main navigator to the done-pay screen and passes on the orderQr read from the
     * arguments.
     */
    fun notifyPaymentSuccess() {
        val navigatorManager = NavigatorManager()
        navigatorManager.getManagerMain(baseActivity).moveFragmentTo(ResourceManager.DONE_PAY_QR_ORDER_FRAGMENT, orderQr)
    }

    override fun onViewChanged(hasViews: HasViews) {
        // Any id missing from the layout leaves its field null; the two click targets below get
        // listeners only when found.
        toolbar = hasViews.internalFindViewById(R.id.toolbar)
        toolbarContainer = hasViews.internalFindViewById(R.id.toolbarContainer)
        numOrder = hasViews.internalFindViewById(R.id.num_order)
        sumOrder = hasViews.internalFindViewById(R.id.all_price_order)
        rv = hasViews.internalFindViewById(R.id.rv)
        val view_root_click_noting: View? = hasViews.internalFindViewById(R.id.root_click_noting)
        val view_pay_order: View? = hasViews.internalFindViewById(R.id.pay_order)
        if (view_root_click_noting != null) {
            view_root_click_noting.setOnClickListener {
                clickNoting()
            }
        }
        if (view_pay_order != null) {
            view_pay_order.setOnClickListener {
                payOrderBtn()
            }
        }
        // init() runs last, once every field and listener is in place.
        init()
    }

    /**
     * orderQr stays unchanged when there are no arguments or the key is missing; the key matches
     * ORDER_QR_ARG and the builder's key.
     */
    private fun injectFragmentArguments_() {
        val args = arguments
        if (args != null) {
            if (args.containsKey("orderQr")) {
                orderQr = args.getParcelable("orderQr")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // On every resume the activity's inbox button is hidden and a screen-start event is logged
        // with BILL_ORDER_CONFIRM's screen name.
        requireActivity().findViewById<View>(R.id.inbox_btn).visibility = View.INVISIBLE
        trackScreenStart(ScreenName.BILL_ORDER_CONFIRM.screenName)
    }

    class FragmentBuilder_ : FragmentBuilder<FragmentBuilder_, ConfirmOrderFragment>() {
        override fun build(): ConfirmOrderFragment {
            // Each build returns a new fragment carrying the Bundle collected by the builder.
            val fragment_ = ConfirmOrderFragment_()
            fragment_.arguments = args
            return fragment_
        }

        fun orderQr(orderQr: OrderQr?): com.lanvovel.mellevo.fragment.ConfirmOrderFragment_.FragmentBuilder_ {
            // Returns the builder so calls can be chained before build().
            args.putParcelable("orderQr", orderQr)
            return this
        }
    }

    companion object {
        var instance: ConfirmOrderFragment_? = null
        const val ORDER_QR_ARG = "orderQr"
        fun builder(): com.lanvovel.mellevo.fragment.ConfirmOrderFragment_.FragmentBuilder_ {
            return ConfirmOrderFragment_.FragmentBuilder_()
        }
    }
}
