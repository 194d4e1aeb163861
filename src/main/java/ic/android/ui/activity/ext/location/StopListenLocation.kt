/*
 * Stops location listening on an Activity, which must be an AbstractActivity.
 */
package ic.android.ui.activity.ext.location

import android.app.Activity

import ic.android.ui.activity.AbstractActivity
import ic.base.throwables.NotSupportedException

fun Activity.stopListenLocation() {

    if (this !is AbstractActivity) {
        throw NotSupportedException.Runtime("className: " + (this::class.qualifiedName ?: "Unknown"))
    }

    // Here this is smart-cast to AbstractActivity, so a matching member function takes precedence
    // over this extension.
    stopListenLocation()

}
