/*
 * Shows the distance to the nearest station and its address, and wires a directions button,
 * reloading on every state update. Each update cancels any tracked lookup and starts a new
 * stationsApi request whose handle is kept in currentJob. onClose cancels and drops that handle.
 * The second request callback clears the task and opens AuthActivity_. The third and fourth do
 * nothing.
 */
package com.lanvovel.mellevo.ui.home.neareststation

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.activity.AuthActivity_
import com.lanvovel.mellevo.io.stations.stationsApi

import ic.android.ui.view.text.TextView
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.android.util.geo.lastKnownLocation
import ic.android.util.intent.goToMapsNavigator
import ic.ifaces.cancelable.Cancelable
import ic.util.geo.getDistanceM
import ic.util.text.number.formatNumber

import java.math.BigDecimal
import java.util.Locale

class NearestStationViewCarrier: GenerativeViewCarrier.UnitState() {

    private var currentJob: Cancelable? = null

    override fun initSubject(): View {
        return inflateView(R.layout.home_nearest_station)
    }

    override fun onUpdateState(subject: View, state: Unit, transition: Unit?) {
        // Cancel first so that only the newest request stays tracked.
        currentJob?.cancel()
        currentJob = stationsApi.getNearestStation(
            {
                // Once the request ends, the handle is dropped, so onClose has nothing left to
                // cancel.
                currentJob = null
            },
            {
                activity.finishAffinity()
                val intent = Intent(activity, AuthActivity_::class.java)
                intent.putExtras(Bundle())
                activity.startActivity(intent)
            },
            {},
            {},
            { nearestStation ->
                val distanceKm = lastKnownLocation.getDistanceM(nearestStation.location) / 1000
                subject.findViewById<TextView>(R.id.distanceKmTextView).text = formatNumber(
                    BigDecimal(distanceKm.toDouble().toString()),
                    "###.#",
                    Locale.getDefault(),
                    ' '
                )
                subject.findViewById<TextView>(R.id.addressTextView).text = nearestStation.fullAddress
                // The listener captures this station, so the button navigates to the most recently
                // loaded one.
                subject.findViewById<LinearLayout>(R.id.directionsButton).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        activity.goToMapsNavigator(destination = nearestStation.location)
                    }
                })
            },
        )
    }

    /**
     * Clearing the handle as well keeps a later close or update from cancelling the same job
     * again.
     */
    override fun onClose() {
        currentJob?.cancel()
        currentJob = null
    }
}
