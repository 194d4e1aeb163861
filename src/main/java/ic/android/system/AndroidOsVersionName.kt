/*
 * Reads the OS release string once, at initialization. If it is null or reading fails, the error
 * is logged and "UNKNOWN" is used.
 */
package ic.android.system

import android.os.Build
import ua.mellevo.common.log.logError

val androidOsVersionName: String = try {
    checkNotNull(Build.VERSION.RELEASE)
} catch (e: Throwable) {
    logError(throwable = e, tag = "ic.android.util.androidOsVersionName")
    "UNKNOWN"
}
