/*
 * Function form of the shared globalHandler property, for callers that want a call.
 */
package ic.android.util.handler

import android.os.Handler

fun getGlobalHandler(): Handler = globalHandler
