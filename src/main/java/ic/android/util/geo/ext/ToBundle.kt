/*
 * Converts a Location to and from a Bundle that stores its latitude and longitude as doubles under
 * the two BundleKey keys.
 */
package ic.android.util.geo.ext

import android.os.Bundle
import ic.android.util.bundle.Bundle
import ic.util.geo.Location
import utils.BundleKey

fun Location.toBundle(): Bundle =
    Bundle(
        BundleKey.LATITUDE.key to latitude,
        BundleKey.LONGITUDE.key to longitude
    )

fun Location.Companion.fromBundle(bundle: Bundle): Location {
    val latitudeKey = BundleKey.LATITUDE.key
    // A missing key yields null, so !! throws NullPointerException rather than reading a default
    // 0.0.
    val latitude = (if (bundle.containsKey(latitudeKey)) bundle.getDouble(latitudeKey) else null)!!
    val longitudeKey = BundleKey.LONGITUDE.key
    val longitude = (if (bundle.containsKey(longitudeKey)) bundle.getDouble(longitudeKey) else null)!!
    return Location(
        latitude = latitude,
        longitude = longitude
    )
}
