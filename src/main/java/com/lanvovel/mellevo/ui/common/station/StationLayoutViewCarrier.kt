/*
 * Fills a station layout from one Station value and keeps it in step with that value on every
 * update. It sets the address, city and distance, wires the directions and rate buttons, and
 * shades the five rating stars. It then starts an asynchronous services request whose result fills
 * two grids: one for plain services and one for priced fuels. The one shared piece of state is
 * getServicesTask, which is cancelled at the start of each update and on close. Subclasses supply
 * goToAuthorization, which the request calls when the server answers unauthorized.
 */
package com.lanvovel.mellevo.ui.common.station

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.adapter.GridGasAdapter
import com.lanvovel.mellevo.adapter.GridItem
import com.lanvovel.mellevo.adapter.GridServicesAdapter
import com.lanvovel.mellevo.adapter.GridServicesItem
import com.lanvovel.mellevo.analytics.logAnalyticsNearestPetrolStationFeedbackEvent
import com.lanvovel.mellevo.analytics.logAnalyticsNearestPetrolStationShowDistanceEvent
import com.lanvovel.mellevo.api.models.Service
import com.lanvovel.mellevo.io.stations.stationsApi
import com.lanvovel.mellevo.model.Station
import com.lanvovel.mellevo.ui.station.feedback.StationFeedbackActivity
import com.lanvovel.mellevo.views.CustomGridView

import ic.android.application.BaseApplication
import ic.android.storage.res.strings.getResString
import ic.android.ui.activity.ext.isPermissionGranted
import ic.android.ui.view.text.TextView
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.android.util.geo.getLastKnownLocation
import ic.android.util.intent.goToMapsNavigator
import ic.interfaces.cancelable.Cancelable
import ic.interfaces.iterable.ext.forEach
import ic.struct.list.List
import ic.util.geo.getDistanceM
import ic.util.log.LogLevel
import ic.util.log.Logger
import ic.util.text.distance.formatDistance
import ic.util.text.number.formatNumber

import java.math.BigDecimal
import java.util.Locale

abstract class StationLayoutViewCarrier : GenerativeViewCarrier.UnitTransition<Station>() {

    /**
     * Holds the services request that is still in flight, or null when none is pending or the last
     * one succeeded; each update and onClose cancel it before anything else.
     */
    private var getServicesTask: Cancelable? = null

    override fun initSubject(): View {
        return inflateView(R.layout.station_layout)
    }

    override fun onUpdateState(subject: View, state: Station, transition: Unit?) {

        // The same view is rebound to new stations, so a request started for the previous station
        // is cancelled before this station's request replaces it.
        getServicesTask?.cancel()

        // Without a short in-city address the full address stands alone, and the city field is
        // cleared explicitly so that text left from a previously shown station does not remain.
        if (state.addressInCity == null) {
            subject.findViewById<TextView>(R.id.stationAddressTextView).text = state.fullAddress
            subject.findViewById<TextView>(R.id.stationCityTextView).text = ""
        } else {
            subject.findViewById<TextView>(R.id.stationAddressTextView).text = state.addressInCity
            // A null city is shown as an empty string.
            subject.findViewById<TextView>(R.id.stationCityTextView).text = state.city ?: ""
        }

        // The distance row appears only when the permission check on the two location permissions
        // passes; otherwise the row is hidden.
        if (activity.isPermissionGranted(
                ACCESS_COARSE_LOCATION,
                ACCESS_FINE_LOCATION
            )
        ) {
            subject.findViewById<TextView>(R.id.distanceToStationTextView).visibility = View.VISIBLE
            // The distance runs from the device's last known location to the station's location,
            // and formatDistance turns the metre value into display text.
            subject.findViewById<TextView>(R.id.distanceToStationTextView).text =
                formatDistance(getDistanceM(getLastKnownLocation(), state.location))
        } else {
            // GONE rather than INVISIBLE, so the hidden row also gives up its space in the layout.
            subject.findViewById<TextView>(R.id.distanceToStationTextView).visibility = View.GONE
        }

        // The listener is replaced on every update and captures the current state, so a tap always
        // navigates to the station now shown.
        subject.findViewById<LinearLayout>(R.id.directionsButton).setOnClickListener {
            logAnalyticsNearestPetrolStationShowDistanceEvent()
            activity.goToMapsNavigator(
                target = state.location
            )
        }

        // Star n is fully opaque when the rating is at least n minus 0.5 and half transparent
        // otherwise. For a rating of 3.4, stars 1 to 3 are opaque and stars 4 and 5 are dimmed;
        // 3.5 makes star 4 opaque too. Each threshold is built from its string form, so it is an
        // exact decimal, and the < comparison ignores scale.
        subject.findViewById<ImageView>(R.id.ratingStar1).alpha =
            if (state.rating < BigDecimal(0.5.toString())) 0.5f else 1f
        subject.findViewById<ImageView>(R.id.ratingStar2).alpha =
            if (state.rating < BigDecimal(1.5.toString())) 0.5f else 1f
        subject.findViewById<ImageView>(R.id.ratingStar3).alpha =
            if (state.rating < BigDecimal(2.5.toString())) 0.5f else 1f
        subject.findViewById<ImageView>(R.id.ratingStar4).alpha =
            if (state.rating < BigDecimal(3.5.toString())) 0.5f else 1f
        subject.findViewById<ImageView>(R.id.ratingStar5).alpha =
            if (state.rating < BigDecimal(4.5.toString())) 0.5f else 1f

        // The rating is shown with exactly one decimal place using the default locale's separator,
        // so 4 appears as "4.0", or as "4,0" in a comma locale.
        subject.findViewById<TextView>(R.id.stationRatingTextView).text =
            state.rating.formatNumber(
                pattern = "0.0",
                locale = Locale.getDefault(),
                nanFormattedAs = ' '
            )

        // Logs the feedback event first, then opens the feedback screen for the legacy form of the
        // current station.
        subject.findViewById<TextView>(R.id.rateButton).setOnClickListener {
            logAnalyticsNearestPetrolStationFeedbackEvent()
            StationFeedbackActivity.start(activity, state.legacy)
        }

        // Logs the text at debug level, then shows it as a long toast
        val showToast = { text: String ->
            val logger = Logger.global
            if (logger.isLogLevelEnabled(LogLevel.Debug)) {
                // The message is built only inside this check, so no string is formatted when
                // debug logging is off.
                logger.implementLog(LogLevel.Debug, "showToast", "text: \"$text\"")
            }
            Toast.makeText(BaseApplication.instance, text, 1).show()
        }

        // The callbacks divide the outcomes. Success clears the task field, and an unauthorized
        // reply goes to the subclass. An extra-get failure shows the connectionFailure string,
        // while internet problems pass their text straight to showToast. The result callback
        // builds both grids from the same service list.
        getServicesTask = stationsApi.getStationServices(
            stationId = state.id,
            onSuccess = {
                getServicesTask = null
            },
            onUnauthorized = ::goToAuthorization,
            onExtraGet = {
                val text = getResString(R.string.connectionFailure)
                showToast(text)
            },
            onInternetProblem = showToast,
            onGetResult = { list: List<Service> ->

                // THE SERVICES

                val services = ArrayList<GridServicesItem>()

                list forEach { service: Service ->
                    if (service.type == "service") {
                        // Only entries whose type is exactly "service" go into the services grid.
                        // An empty list still installs a new, empty adapter, which replaces the
                        // previous station's items.
                        services.add(
                            GridServicesItem(
                                name = service.name,
                                logoUrl = service.logo,
                                servicesId = service.id,
                                description = service.description
                            )
                        )
                    }
                }

                val gridServicesAdapter = GridServicesAdapter(
                    context = activity,
                    resource = R.layout.grid_services_item,
                    data = services
                )

                subject.findViewById<CustomGridView>(R.id.servicesListView).adapter = gridServicesAdapter

                // THE FUEL

                val gases = ArrayList<GridItem>()

                list forEach { service : Service ->
                    when {
                        // Entries that are not fuel contribute nothing to the fuel grid.
                        service.type != "fuel" -> {
                        }
                        // Any fuel whose price is not greater than zero, such as 0 or -1, is left
                        // out of the grid.
                        !(service.price > 0) -> {
                        }
                        else -> {
                            // The exact, case-sensitive name picks the row's color resource. Any
                            // name not listed, such as "A 95 " with a trailing space, takes the
                            // else branch and gets the gas_95 color, the same one "A 95" uses.
                            when (service.name) {
                                "NANO 95" ->
                                    gases.add(
                                        GridItem(
                                            name = service.name,
                                            price = service.price,
                                            resId = R.color.nano_95,
                                            logo = service.logo
                                        )
                                    )
                                "NANO 98" ->
                                    gases.add(
                                        GridItem(
                                            name = service.name,
                                            price = service.price,
                                            resId = R.color.nano_98,
                                            logo = service.logo
                                        )
                                    )
                                "NANO ДП" ->
                                    gases.add(
                                        GridItem(
                                            name = service.name,
                                            price = service.price,
                                            resId = R.color.nano_dp,
                                            logo = service.logo
                                        )
                                    )
                                "LPG" ->
                                    gases.add(
                                        GridItem(
                                            name = service.name,
                                            price = service.price,
                                            resId = R.color.lpg,
                                            logo = service.logo
                                        )
                                    )
                                "A 92" ->
                                    gases.add(
                                        GridItem(
                                            name = service.name,
                                            price = service.price,
                                            resId = R.color.gas_92,
                                            logo = service.logo
                                        )
                                    )
                                "A 95" ->
                                    gases.add(
                                        GridItem(
                                            name = service.name,
                                            price = service.price,
                                            resId = R.color.gas_95,
                                            logo = service.logo
                                        )
                                    )
                                "Diesel Nano Extro" ->
                                    gases.add(
                                        GridItem(
                                            name = service.name,
                                            price = service.price,
                                            resId = R.color.diesel,
                                            logo = service.logo
                                        )
                                    )
                                "AdBlue" ->
                                    gases.add(
                                        GridItem(
                                            name = service.name,
                                            price = service.price,
                                            resId = R.color.ad_blue,
                                            logo = service.logo
                                        )
                                    )
                                else ->
                                    gases.add(
                                        GridItem(
                                            name = service.name,
                                            price = service.price,
                                            resId = R.color.gas_95,
                                            logo = service.logo
                                        )
                                    )
                            }
                        }
                    }
                }

                val gridGasAdapter = GridGasAdapter(
                    context = activity,
                    resource = R.layout.grid_row,
                    data = gases
                )

                subject.findViewById<CustomGridView>(R.id.fuelTypesListView).adapter = gridGasAdapter

            }
        )
    }

    /**
     * Cancels any pending services request and clears the field, so no request for this view stays
     * pending after it closes.
     */
    override fun onClose() {
        getServicesTask?.cancel()
        getServicesTask = null
    }

    /**
     * Called when the services request comes back unauthorized; each subclass decides where that
     * leads.
     */
    protected abstract fun goToAuthorization()

}
