/*
 * A loading indicator contract: it is initialised with a context, then shown, hidden or queried
 * for visibility.
 */
package ua.mellevo.legacybridge

import android.content.Context

interface LegacyLoading {

    fun init(context: Context)

    fun isShowing(): Boolean

    fun show()

    fun hide()
}
