/*
 * Creates an anonymous MapViewCarrier whose three hooks (location permission request,
 * authorization and filter navigation) simply invoke the lambdas given. Callers can therefore
 * supply this behavior without declaring a subclass.
 */
package com.lanvovel.mellevo.ui.map

import com.lanvovel.mellevo.api.models.Service
import ic.struct.set.countable.CountableSet

fun MapViewCarrier(
    requestLocationPermission: () -> Unit,
    goToAuthorization: () -> Unit,
    goToFilter: (selectedServices: CountableSet<Service>) -> Unit,
) = object : MapViewCarrier() {
    override fun requestLocationPermission() = requestLocationPermission.invoke()
    override fun goToAuthorization() = goToAuthorization.invoke()
    override fun goToFilter(selectedServices: CountableSet<Service>) = goToFilter.invoke(selectedServices)
}
