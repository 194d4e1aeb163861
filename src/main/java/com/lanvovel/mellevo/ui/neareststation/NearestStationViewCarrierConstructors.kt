/*
 * Builds an anonymous NearestStationViewCarrier from an id and a callback; crossinline lets the
 * lambda be invoked inside the object.
 */
package com.lanvovel.mellevo.ui.neareststation

inline fun NearestStationViewCarrier(stationId: Long, crossinline goToAuthorization: () -> Unit): NearestStationViewCarrier =
    object : NearestStationViewCarrier() {
        override val stationId: Long get() = stationId
        override fun goToAuthorization() = goToAuthorization.invoke()
    }
