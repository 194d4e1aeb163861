/*
 * Registers the application from the first attached context if none is set yet, then hands the
 * Activity a localized context in place of the given one.
 */
package ic.android.ui.activity.impl

import android.app.Application
import android.content.Context
import ic.android.app.thisAppOrNull
import ic.android.util.locale.createLocalizedContext

internal fun ActivityImpl.attachBaseContext(newBase: Context) {
    // Only the null branch acts, so the first application found is kept for later activities.
    when (thisAppOrNull) {
        null -> thisAppOrNull = newBase.applicationContext as Application
    }
    superAttachBaseContext(
        createLocalizedContext(newBase)
    )
}
