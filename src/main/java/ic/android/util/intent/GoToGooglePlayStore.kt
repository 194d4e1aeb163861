package ic.android.util.intent

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/**
 * Opens the store page of the app with this package name: in the Play Store app, or in the
 * browser where that app is missing.
 */
fun goToGooglePlayStore(activity: Activity, packageName: String) {
	try {
		activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
	} catch (_: ActivityNotFoundException) {
		activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
	}
}
