/*
 * Shows one station's details in the station layout and scrolls it back to the top shortly after
 * each state update. onOpen wires the back button and gets the services helper, onUpdateState
 * fills every view from the Station and rebinds the click handlers, and onClose drops the services
 * helper. onUpdateState must therefore run between onOpen and onClose. Views are looked up from
 * subject on every access rather than cached.
 */
package com.lanvovel.mellevo.ui.station

import android.view.View
import android.widget.RatingBar
import android.widget.ScrollView
import android.widget.TextView
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.api.models.Station
import com.lanvovel.mellevo.bean.map.ProvideBeanByIdStation_
import com.lanvovel.mellevo.bean.map.ProviderBeanNearestStationInfo_
import com.lanvovel.mellevo.ui.station.feedback.StationFeedbackActivity
import com.lanvovel.mellevo.utils.ScreenName
import com.lanvovel.mellevo.views.CustomGridView
import ic.android.storage.res.getResString
import ic.android.ui.activity.ext.nav.external.goToMapsNavigator
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.android.util.handler.globalHandler
import ic.design.task.Task
import ic.util.analytics.trackScreenStart
import ic.util.geo.Location
import kotlin.jvm.internal.Ref

class StationViewCarrier(
    val isNearest: Boolean
) : GenerativeViewCarrier.UnitTransition<Station>() {

    /**
     * Recreated on every state update, because it is built from the current subject and the
     * station's rating.
     */
    private var provideBeanByIdStation: ProvideBeanByIdStation_? = null
    /**
     * Set in onOpen and cleared in onClose; onUpdateState dereferences it with !!, so an update
     * outside that window throws.
     */
    private var providerBeanNearestStationInfo: ProviderBeanNearestStationInfo_? = null

    private val backButton: View get() = subject.findViewById(R.id.backButton)
    private val titleTextView: TextView get() = subject.findViewById(R.id.titleTextView)
    private val distance: TextView get() = subject.findViewById(R.id.distance)
    private val address: TextView get() = subject.findViewById(R.id.address)
    private val gridViewServices: CustomGridView get() = subject.findViewById(R.id.gridViewServices)
    private val ratingBar1: RatingBar get() = subject.findViewById(R.id.ratingBar1)
    private val card_location_gas_station: View get() = subject.findViewById(R.id.card_location_gas_station)
    private val btn_feedback: View get() = subject.findViewById(R.id.btn_feedback)
    internal val scrollView: ScrollView get() = subject.findViewById(R.id.scrollView)

    override fun initSubject() = inflateView(R.layout.station)

    override fun onOpen(subject: View) {
        backButton.setOnClickListener {
            activity.onBackPressed()
        }
        providerBeanNearestStationInfo = ProviderBeanNearestStationInfo_.getInstance_(activity)
    }

    override fun onUpdateState(subject: View, station: Station, transition: Unit?) {
        provideBeanByIdStation = ProvideBeanByIdStation_.getInstance_(activity, subject, station.rating.toFloat())

        titleTextView.text = if (isNearest) getResString(R.string.nearestStation) else ""
        distance.text = station.distance.toString() + " " + getResString(R.string.km_s)

        address.text = station.address

        provideBeanByIdStation!!.station(station.id.toLong())

        // Throws if the station has no services list.
        providerBeanNearestStationInfo!!.initServices(station.services!!, gridViewServices)

        ratingBar1.rating = station.rating.toFloat()
        ratingBar1.setIsIndicator(true)

        // Coordinates are read when the card is clicked, not when it is bound, so a station
        // missing lat or lng fails only on tap.
        card_location_gas_station.setOnClickListener {
            activity.goToMapsNavigator(Location(station.coordinates!!.lat!!, station.coordinates!!.lng!!))
        }
        btn_feedback.setOnClickListener {
            StationFeedbackActivity.start(activity, station)
        }

        // The runnable and CancelFlagTask share this flag, so cancel both removes the pending post
        // and makes a run that has already left the queue return early; the runnable also skips if
        // the carrier closed during the 256 ms delay.
        val isCanceled = Ref.BooleanRef()
        val runnable = ScrollToTopRunnable(isCanceled, this)
        globalHandler.postDelayed(runnable, 256L)
        val task: Task = CancelFlagTask(isCanceled, runnable)
    }

    override fun onResume() {
        // Only the nearest-station variant reports a screen start, on each resume.
        if (isNearest) trackScreenStart(ScreenName.NEAREST_STATION.screenName)
    }

    override fun onClose() {
        providerBeanNearestStationInfo = null
    }
}
