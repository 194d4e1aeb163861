/*
 * Function forms that read and replace the shared globalLocalizedContext value.
 */
package ic.android.util.locale

import android.content.Context

fun getGlobalLocalizedContext(): Context = globalLocalizedContext

fun setGlobalLocalizedContext(value: Context) { globalLocalizedContext = value }
