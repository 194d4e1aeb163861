/*
 * Reads the app's version name from the package manager and logs it. It yields an empty string
 * when the name is null or the lookup throws.
 */
package ic.android.app.ext

import android.app.Application
import ua.mellevo.common.log.logDebug
import ua.mellevo.common.log.logError

val Application.versionName: String get() =
    try {
        val versionName = packageManager
            .getPackageInfo(packageName, 0)
            .versionName
        logDebug { "versionName: $versionName" }
        versionName ?: ""
    }
    catch (t: Throwable) {
        t.logError { "Failure to get versionName from packageManager" }
        ""
    }
