/*
 * Forwards to onPermissionGranted; throws ClassCastException unless the activity is an
 * AbstractActivity.
 */
package ic.android.ui.activity.ext.permissions

import android.app.Activity

import ic.android.ui.activity.AbstractActivity

fun Activity.notifyPermissionGranted() {
    (this as AbstractActivity).onPermissionGranted()
}
