/*
 * Builds a StationSheetViewCarrier from two lambdas that back its abstract goToAuthorization and
 * onHide.
 */
package com.lanvovel.mellevo.ui.map.station

internal fun StationSheetViewCarrier(
    goToAuthorization: () -> Unit,
    onHide: () -> Unit,
) = object : StationSheetViewCarrier() {
    override fun onHide() = onHide.invoke()
    override fun goToAuthorization() = goToAuthorization.invoke()
}
