/*
 * Sends a broadcast Intent carrying the given key-value pairs as extras, and sets its action only
 * when one is given.
 */
package ic.android.context.ext

import android.content.Context
import android.content.Intent
import ic.android.util.bundle.Bundle

fun Context.sendBroadcast(action: String?, vararg extras: Pair<String, Any?>) {
    val intent = Intent()
    if (action != null) intent.action = action
    intent.putExtras(Bundle(*extras))
    sendBroadcast(intent)
}
