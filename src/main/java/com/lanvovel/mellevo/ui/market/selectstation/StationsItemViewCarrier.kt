/*
 * Binds a Station to one stations_item row: it shows the full address and the distance from the
 * last known location, and sends taps on the clickable area to the subclass through
 * onStationSelected. The view getters call findViewById on each access, so subject must already be
 * inflated.
 */
package com.lanvovel.mellevo.ui.market.selectstation

import android.view.View
import android.widget.TextView

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.Station

import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.util.geo.getDistanceInM
import ic.util.geo.lastKnownLocation
import ic.util.text.distance.formatDistance

abstract class StationsItemViewCarrier : GenerativeViewCarrier.UnitTransition<Station>() {

    override fun initSubject() =
        inflateView(R.layout.stations_item)

    private val distanceTextView: TextView get() =
        subject.findViewById(R.id.distanceTextView)

    private val stationAddressTextView: TextView get() =
        subject.findViewById(R.id.stationAddressTextView)

    private val clickableView: View get() =
        subject.findViewById(R.id.clickableView)

    /**
     * A null distance blanks the text instead of leaving whatever the row showed before.
     */
    private fun setDistance(distanceM: Float?) {
        if (distanceM == null) {
            distanceTextView.text = ""
            return
        }
        distanceTextView.text = formatDistance(distanceM)
    }

    override fun onUpdateState(
        subject: View,
        state: Station,
        transition: Unit?,
    ) {
        stationAddressTextView.text = state.fullAddress
        val location = state.location
        setDistance(getDistanceInM(lastKnownLocation, location))
        // The listener is set again on each update, so a tap reports the station from the latest
        // state.
        clickableView.setOnClickListener { onStationSelected(state) }
    }

    protected abstract fun onStationSelected(station: Station)

}
