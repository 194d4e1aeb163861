/*
 * Opens this app's store page so the user can rate it, first through the market scheme and then
 * through the web page if that fails.
 */
package ic.android.util.ratethisapp

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import ic.android.application.BaseApplication

internal fun Activity.openGooglePlayRateThisApp () {
	try {
		val packageName = BaseApplication.instance.packageName
		val uri = Uri.parse("market://details?id=" + packageName)
		startActivity(Intent(Intent.ACTION_VIEW, uri))
	} catch (e: ActivityNotFoundException) {
		// Reached when no installed app handles the market scheme, for example on a device without
		// the store app.
		val packageName = BaseApplication.instance.packageName
		val uri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
		startActivity(Intent(Intent.ACTION_VIEW, uri))
	}
}
