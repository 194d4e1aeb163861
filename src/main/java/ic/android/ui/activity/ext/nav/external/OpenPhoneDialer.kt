/*
 * Opens the dialer with a number pre-filled, without placing the call, and reports any failure
 * instead of throwing it.
 */
package ic.android.ui.activity.ext.nav.external

import android.app.Activity
import android.content.Intent
import android.net.Uri

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ua.mellevo.common.log.logWarning

fun Activity.openPhoneDialer(phoneNumber: String) {
    try {
        // fromParts encodes the number as the scheme-specific part of a tel: URI.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null)))
    } catch (e: Exception) {
        logWarning(e, "Uncaught")
        Firebase.crashlytics.recordException(e)
    }
}
