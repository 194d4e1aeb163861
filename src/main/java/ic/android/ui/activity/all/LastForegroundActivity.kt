/*
 * Holds a module-internal, nullable activity reference, null until something assigns it.
 */
package ic.android.ui.activity.all

import android.app.Activity

internal var lastForegroundActivity: Activity? = null
