/*
 * Handles the permission dialog result for this activity's own request code and forwards any other
 * code to the superclass implementation. It reports one combined granted or denied outcome to
 * AbstractActivity.
 */
package ic.android.ui.activity.impl.permissions

import android.content.pm.PackageManager.PERMISSION_GRANTED

import ic.android.ui.activity.AbstractActivity
import ic.android.ui.activity.impl.ActivityImpl
import ic.android.ui.activity.impl.REQUEST_PERMISSIONS_CODE

internal fun ActivityImpl.onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
) {
    if (requestCode != REQUEST_PERMISSIONS_CODE) {
        superOnRequestPermissionsResult(requestCode, permissions, grantResults)
        return
    }
    // A single refused entry means denied. An empty grantResults array skips the loop and counts
    // as granted.
    for (i in grantResults)
        if (i != PERMISSION_GRANTED)
            return (activity as AbstractActivity).onPermissionDenied()
    (activity as AbstractActivity).onPermissionGranted()
}
