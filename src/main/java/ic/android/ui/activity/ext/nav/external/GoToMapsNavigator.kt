/*
 * Starts turn-by-turn directions in an external maps app. It first targets one maps package with a
 * formatted URI, then falls back to a simpler destination-only URI that any app can handle, and
 * finally shows a toast.
 */
package ic.android.ui.activity.ext.nav.external

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import ic.android.app.thisApp
import ic.base.R
import ic.util.geo.Location
import ic.util.geo.lastKnownLocation

import java.util.Locale

import ua.mellevo.common.log.logDebug

import utils.PackageName
import utils.UriMask

/**
 * The origin defaults to lastKnownLocation, read at each call.
 */
fun Context.goToMapsNavigator(destination: Location, origin: Location = lastKnownLocation) {
    val uri = Uri.parse(
        String.format(
            Locale.UK,
            UriMask.MAPS.mask,
            origin.latitude,
            origin.longitude,
            16,
            destination.latitude,
            destination.longitude
        )
    )
    val intent = Intent(
        Intent.ACTION_VIEW,
        uri
    )
    // With the package pinned, startActivity throws ActivityNotFoundException when that app is
    // missing.
    intent.setPackage(PackageName.MAPS.value)
    try {
        startActivity(intent)
    } catch (_: ActivityNotFoundException) {
        try {
            // No package is set here, so any installed app that views this URI may take it.
            val uriReserve = Uri.parse(
                UriMask.MAPS_RESERVE.mask + destination.latitude + "," + destination.longitude
            )
            startActivity(Intent(Intent.ACTION_VIEW, uriReserve))
        } catch (_: ActivityNotFoundException) {
            val text = getString(R.string.install_google_maps)
            logDebug { text }
            // The toast uses the application context rather than this Context.
            Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
        }
    }
}
