/*
 * Opens turn-by-turn navigation to a destination by trying three steps in order. It first tries
 * the Google Maps app with a navigation URI, then any app that handles a maps web URL, and finally
 * shows a toast asking the user to install Google Maps.
 */
package ic.android.util.intent

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import ic.android.application.BaseApplication
import ic.android.util.geo.lastKnownLocation
import ic.util.geo.Location
import ic.util.log.LogLevel
import ic.util.log.Logger
import java.util.Locale

fun Context.goToMapsNavigator(
	origin: Location = lastKnownLocation,
	destination: Location
) {
	val str = String.format(
		Locale.UK,
		"google.navigation:%f,%f?z=%d&q=%f,%f",
		origin.latitude, origin.longitude,
		16, destination.latitude, destination.longitude
	)
	val gmmIntentUri = Uri.parse(str)
	val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
	mapIntent.setPackage("com.google.android.apps.maps")
	try {
		startActivity(mapIntent)
	} catch (_: ActivityNotFoundException) {
		try {
			// The web fallback carries only the destination, and the origin is dropped.
			val url = "http://maps.google.com/maps?daddr=${destination.latitude},${destination.longitude}"
			startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
		} catch (_: ActivityNotFoundException) {
			val text = "Install Google maps"
			val logger = Logger.global
			val level = LogLevel.Debug
			if (logger.isLogLevelEnabled(level)) {
				logger.implementLog(level, "showToast", "text: \"$text\"")
			}
			Toast.makeText(BaseApplication.instance, text, Toast.LENGTH_LONG).show()
		}
	}
}
