/*
 * Builds a StationSheetViewController whose two abstract hooks call the given lambdas.
 */
package com.lanvovel.mellevo.ui.map.station

@Suppress("FunctionName", "ClassName")
fun StationSheetViewController(
	goToAuthorization: () -> Unit,
	onHide: () -> Unit
): StationSheetViewController = object : StationSheetViewController() {

	override fun goToAuthorization() = goToAuthorization.invoke()

	override fun onHide() = onHide.invoke()

}
