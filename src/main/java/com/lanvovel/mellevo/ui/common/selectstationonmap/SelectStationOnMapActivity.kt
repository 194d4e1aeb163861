/*
 * Hosts a screen for picking a station and hands the chosen id back to the calling activity.
 * startForResult launches it with request code 0. The view carrier's submit finishes with result
 * code -1 (Activity.RESULT_OK) and puts the id under "selectedStationId", which handleResult then
 * reads back into a callback. When the user is not authorized, the task is cleared and the auth
 * screen opens instead.
 */
package com.lanvovel.mellevo.ui.common.selectstationonmap

import android.app.Activity
import com.lanvovel.mellevo.ui.auth.startAuthActivity
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.ext.nav.finishWithResult
import ic.android.ui.activity.ext.nav.startActivityForResult
import ic.android.ui.viewcarrier.CarrierActivity
import ic.android.util.bundle.Bundle

class SelectStationOnMapActivity : CarrierActivity<SelectStationOnMapState>() {

	override fun initStatusBarDecorMode() =
		ActivityDecorMode.Transparent(true)

	override fun initNavigationBarDecorMode() =
		ActivityDecorMode.Transparent(true)

	override fun initViewCarrier() =
		object : SelectStationOnMapViewCarrier() {

			override fun submit(stationId: Long) {
				finishWithResult(
					-1,
					Bundle("selectedStationId" to stationId)
				)
			}

			override fun onNotAuthorized() {
				finishAffinity()
				startAuthActivity()
			}
		}

	override fun initState() =
		SelectStationOnMapState(
			selectedStationId = null
		)

	companion object {

		fun startForResult(context: Activity) {
			context.startActivityForResult(
				activityClass = SelectStationOnMapActivity::class.java,
				requestCode = 0,
				extras = Bundle()
			)
		}

		// Precondition: the bundle must carry "selectedStationId", as submit puts it; otherwise
		// the !! below throws.
		fun handleResult(resultBundle: android.os.Bundle, onStationSelected: (stationId: Long) -> Unit) {
			val selectedStationId =
				if (resultBundle.containsKey("selectedStationId")) {
					resultBundle.getLong("selectedStationId")
				} else {
					null
				}
			onStationSelected(selectedStationId!!)
		}
	}
}
