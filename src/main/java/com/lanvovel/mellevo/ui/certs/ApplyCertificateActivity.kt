/*
 * Hosts the certificate-entry screen with solid white status and navigation bars. Its view
 * carrier's success callback closes this screen with RESULT_OK and then opens the finish screen
 * with the server's message. Callers launch it through startForResult.
 */
package com.lanvovel.mellevo.ui.certs

import android.app.Activity
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.ui.certs.finish.ApplyCertificateFinishActivity
import ic.android.storage.res.getResColorArgb
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.ext.nav.finishWithResult
import ic.android.ui.activity.ext.nav.startActivityForResult
import ic.android.ui.viewcarrier.CarrierActivity
import ic.android.util.bundle.Bundle

class ApplyCertificateActivity : CarrierActivity.UnitState() {

	
	override fun initStatusBarDecorMode() = ActivityDecorMode.Solid(
		color = getResColorArgb(R.color.white)
	)

	override fun initNavigationBarDecorMode() = ActivityDecorMode.Solid(
		color = getResColorArgb(R.color.white)
	)

	override fun initViewCarrier() = object : ApplyCertificateViewCarrier() {

		override fun onSubmitSuccess(message: String) {
			// The result Bundle is empty, so the caller learns only that a certificate was
			// applied, not the message; the message goes to the finish screen instead.
			this@ApplyCertificateActivity.finishWithResult(resultCode = Activity.RESULT_OK, result = Bundle())
			ApplyCertificateFinishActivity.start(
				context = this@ApplyCertificateActivity,
				message = message
			)
		}

	}

	
	companion object {

		@JvmStatic
		fun startForResult(context: Activity) {
			// The request code is always 0, so a caller that starts other activities for result
			// must tell them apart by other means.
			context.startActivityForResult(
				activityClass = ApplyCertificateActivity::class.java,
				requestCode = 0,
				extras = Bundle()
			)
		}

	}

}
