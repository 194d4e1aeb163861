/*
 * Extends NearestStationBlockFragment by filling in its beans, views and lifecycle wiring.
 * onCreate looks up the navigation, map, registration and preference beans from the host activity
 * before the superclass's onCreate runs. onCreateView supplies the layout and hooks the level
 * card's enlarged-barcode popup into MainActivity's back-press handling. onViewCreated binds the
 * remaining view fields, finds the home fragment and then calls initView and loadHomeData.
 * onDestroyView drops the view references, and the nested builder makes new instances that carry
 * its arguments.
 */
package com.lanvovel.mellevo.fragment.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.activity.MainActivity
import com.lanvovel.mellevo.analytics.logAnalyticsLevelCardCloseEvent
import com.lanvovel.mellevo.bean.ProvideBeanNavigation_
import com.lanvovel.mellevo.bean.ProviderBeanRegisterPlastek_
import com.lanvovel.mellevo.bean.map.ProvideBeanMap_
import com.lanvovel.mellevo.bean.preference.PreferencesBean_
import com.lanvovel.mellevo.fragment.HomeFragment
import com.lanvovel.mellevo.ui.levelcard.block.LevelCardBlockView
import com.lanvovel.mellevo.ui.market.MarketActivity
import com.lanvovel.mellevo.views.TextViewMuseoBold

import ic.android.platformservices.maps.MapView
import ic.android.ui.view.container.ContainerView

import kotlin.jvm.JvmStatic

import org.androidannotations.api.builder.FragmentBuilder
import org.androidannotations.api.view.HasViews
import org.androidannotations.api.view.OnViewChangedNotifier

import rx.functions.Action1

class NearestStationBlockFragment_ : NearestStationBlockFragment(),
    HasViews {
    private val onViewChangedNotifier_ =
        OnViewChangedNotifier()

    private var contentView_: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The fragment's own notifier is made current only while init_ and the superclass's
        // onCreate run, and the earlier one is put back afterwards, so view-change registrations
        // made in those calls reach this fragment's notifier.
        val previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_)
        init_(savedInstanceState)
        super.onCreate(savedInstanceState)
        OnViewChangedNotifier.replaceNotifier(previousNotifier)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : View> internalFindViewById(i: Int): T? {
        // Yields null before onCreateView has stored the root view and again after onDestroyView
        // clears it.
        return contentView_?.findViewById<T?>(i)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState)
        // The layout is inflated here only when the superclass's onCreateView returned no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.nearest_gas_station_fragment, container, false)
        }
        // Shared by both popup callbacks: opening stores a listener that closes the popup, and
        // closing removes it and resets it to null, so a close with no matching open does nothing
        // and logs nothing.
        var backPressedListener: Action1<String>? = null
        contentView_!!.findViewById<LevelCardBlockView>(R.id.levelCardBlockView).init(
            onMagnifiedBarcodeOpen = { closePopup ->
                backPressedListener = Action1 { closePopup() }
                if (requireActivity() is MainActivity) {
                    (requireActivity() as MainActivity).apply {
                        // Only a MainActivity host gets the listener, so under any other activity
                        // the back button does not close the popup.
                        setBackPressedListener(backPressedListener!!)
                    }
                }
            },
            onMagnifiedBarcodeClose = {
                if (backPressedListener != null) {
                    // The close event is logged only when an open had registered a listener first.
                    logAnalyticsLevelCardCloseEvent()
                    if (requireActivity() is MainActivity) {
                        (requireActivity() as MainActivity).apply {
                            removeBackPressedListener(backPressedListener!!)
                        }
                    }
                    backPressedListener = null
                }
            }
        )
        // The view is looked up again here to keep a reference for the superclass.
        levelCardBlockView = contentView_!!.findViewById(R.id.levelCardBlockView)
        // The container hosts the view controller in optionalButtonViewController.
        contentView_!!.findViewById<ContainerView>(R.id.optionalButtonContainer).setContentView(optionalButtonViewController)
        contentView_!!.findViewById<CardView>(R.id.go_to_market_card_view).setOnClickListener {
            // Tapping the card opens the market screen on top of the current activity.
            MarketActivity.start(requireActivity())
        }
        return contentView_
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Every view reference set in onCreateView and onViewCreated except textViews is cleared,
        // so the fragment holds none of them once its view is gone.
        contentView_ = null
        toolbar = null
        toolbarContainer = null
        mapView = null
        relativeLayout = null
        nearestStationBlockView = null
        cardKm = null
        levelCardBlockView = null
    }

    private fun init_(savedInstanceState: Bundle?) {
        // Runs before the superclass's onCreate, so these fields are already set when that code
        // runs.
        navigation = ProvideBeanNavigation_.getInstance_(activity)
        map = ProvideBeanMap_.getInstance_(activity)
        providerBeanRegisterPlastek = ProviderBeanRegisterPlastek_.getInstance_(activity)
        preferencesBean = PreferencesBean_.getInstance_(activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewChangedNotifier_.notifyViewChanged(this)
        toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbarContainer = view.findViewById<RelativeLayout>(R.id.toolbarContainer)
        mapView = view.findViewById<MapView?>(R.id.map_layout)
        relativeLayout = view.findViewById<RelativeLayout?>(R.id.map)
        nearestStationBlockView = view.findViewById<CardView?>(R.id.nearest_azs_block)
        cardKm = view.findViewById<TextViewMuseoBold?>(R.id.km_to_azc)
        // The list holds the station name label and the distance label, each only when the layout
        // contains it.
        textViews = ArrayList<TextView>().also { list ->
            view.findViewById<TextView>(R.id.name_azc)?.let {
                list.add(it)
            }
            cardKm?.let {
                list.add(it)
            }
            // Tapping this view calls clickNoting. Setting the listener here does not add anything
            // to the list.
            view.findViewById<View>(R.id.root_click_noting)?.let {
                it.setOnClickListener {
                    clickNoting()
                }
            }
        }
        // Throws if the fragment is detached. The result is null when no fragment is tagged
        // "HomeFragment", and the cast throws if the tagged one isn't a HomeFragment.
        mainFragment = fragmentManager!!.findFragmentByTag("HomeFragment") as HomeFragment?
        initView()
        // Runs last, after every view field and mainFragment have been assigned.
        loadHomeData()
    }

    class FragmentBuilder_ :
        FragmentBuilder<FragmentBuilder_, NearestStationBlockFragment>() {
        override fun build(): NearestStationBlockFragment {
            val fragment_ = NearestStationBlockFragment_()
            // The arguments gathered on the builder are attached before the fragment is returned.
            fragment_.setArguments(args)
            return fragment_
        }
    }

    companion object {
        /**
         * Lets Java callers write NearestStationBlockFragment_.builder() without going through the
         * companion.
         */
        @JvmStatic
        fun builder(): FragmentBuilder_ {
            return FragmentBuilder_()
        }
    }

}
