/*
 * Checks that every given permission is granted, and returns true when none are given.
 */
package ic.android.ui.activity.ext

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build

fun Activity.isPermissionGranted(vararg permissions: String): Boolean {
    // Below API 23 permissions are granted at install, so runtime checks are skipped.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true
    for (permission in permissions) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) return false
    }
    return true
}
