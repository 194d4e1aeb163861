/*
 * Builds a MapViewController from three lambdas, so a caller supplies the permission and
 * navigation actions without subclassing; each override forwards its call and arguments unchanged
 * to the matching lambda.
 */
package com.lanvovel.mellevo.ui.map

import com.lanvovel.mellevo.api.models.Service
import ic.struct.set.finite.FiniteSet

fun MapViewController(
    requestLocationPermission: () -> Unit,
    goToAuthorization: () -> Unit,
    goToFilter: (selectedServices: FiniteSet<Service>) -> Unit,
): MapViewController = object : MapViewController() {
    override fun requestLocationPermission() = requestLocationPermission()
    override fun goToAuthorization() = goToAuthorization()
    override fun goToFilter(selectedServices: FiniteSet<Service>) = goToFilter(selectedServices)
}
