/*
 * Loads a station by id when the screen opens and shows it in a StationLayoutViewController inside
 * the container. Errors appear as long toasts and finish the activity, and the authorization path
 * is handed to the subclass. stationTask holds the pending request between onOpen and onClose, and
 * onClose cancels it and closes the container.
 */
package com.lanvovel.mellevo.ui.neareststation

import android.view.View
import android.widget.Toast

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.analytics.logAnalyticsNearestPetrolStationBackEvent
import com.lanvovel.mellevo.io.stations.stationsApi
import com.lanvovel.mellevo.model.Station
import com.lanvovel.mellevo.ui.common.station.StationLayoutViewController

import ic.android.app.thisApp
import ic.android.storage.res.getResString
import ic.android.ui.view.container.ContainerView
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.ifaces.cancelable.Cancelable

import ua.mellevo.common.log.logDebug

abstract class NearestStationViewCarrier : GenerativeViewCarrier.UnitState() {
    
    protected abstract val stationId: Long

    /**
     * Non-null only while a request started in onOpen may still report back.
     */
    private var stationTask = null as Cancelable?

    override fun initSubject() =
        inflateView(R.layout.nearest_station)

    private val backButton: View get() =
        subject.findViewById(R.id.backButton)

    private val stationLayoutContainer: ContainerView get() =
        subject.findViewById(R.id.stationLayoutContainer)

    override fun onOpen(subject: View) {
        backButton.setOnClickListener {
            logAnalyticsNearestPetrolStationBackEvent()
            activity.onBackPressed()
        }
        stationTask = stationsApi.getStationById(
            stationId,
            {
                // Dropping the handle here leaves onClose nothing to cancel once this callback has
                // run.
                stationTask = null
            },
            ::goToAuthorization,
            {
                getResString(R.string.connectionFailure).let {
                    logDebug { "text: \"$it\"" }
                    // The toast uses the application context, so it can outlive the activity that
                    // is finished right after.
                    Toast.makeText(thisApp, it, Toast.LENGTH_LONG).show()
                }
                activity.finish()
            },
            { message ->
                logDebug { "text: \"$message\"" }
                Toast.makeText(thisApp, message, Toast.LENGTH_LONG).show()
                activity.finish()
            }
        ) { station ->
            stationLayoutContainer.setContentView(
                object : StationLayoutViewController() {
                    override val station: Station get() = station
                    override fun goToAuthorization() {
                        // The qualified this calls the carrier's method; an unqualified call would
                        // reach this override again and recurse.
                        this@NearestStationViewCarrier.goToAuthorization()
                    }
                }
            )
        }
    }

    override fun onClose() {
        stationTask?.cancel()
        stationTask =  null
        stationLayoutContainer.close()
    }

    protected abstract fun goToAuthorization()

}
