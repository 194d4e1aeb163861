/*
 * Holds the activity currently treated as the foreground one, or null when there is none.
 */
package ic.android.ui.activity

import android.app.Activity

internal var foregroundActivity: Activity? = null
