/*
 * Runs a callback once permissions are held, or asks the system for them and later routes the
 * matching result to the grant or deny callback. implementRequestPermission starts the flow, and
 * implementOnRequestPermissionsResult must be called from the activity's result hook to finish it.
 */
package ic.android.ui.activity.impl

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import ic.android.ui.activity.ext.isPermissionGranted

/**
 * Equals 4096; results carrying any other request code are handed to the super handler.
 */
internal const val REQUEST_PERMISSIONS_CODE = 0b1 shl 12

internal fun Activity.implementRequestPermission(
    permissions: Array<out String>,
    onPermissionGranted: () -> Unit
) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        onPermissionGranted()
        return
    }
    if (isPermissionGranted(*permissions)) {
        onPermissionGranted()
    } else {
        @Suppress("NewApi")
        requestPermissions(
            permissions,
            REQUEST_PERMISSIONS_CODE
        )
    }
}

internal fun Activity.implementOnRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray,
    superOnRequestPermissionsResult: () -> Unit,
    onPermissionGranted: () -> Unit,
    onPermissionDenied: () -> Unit
) {
    if (requestCode != REQUEST_PERMISSIONS_CODE) {
        superOnRequestPermissionsResult()
        return
    }
    // An empty grantResults array counts as granted, because all() is true on an empty array.
    val permissionGranted = grantResults.all { result -> result == PackageManager.PERMISSION_GRANTED }
    if (permissionGranted) {
        onPermissionGranted()
    } else {
        onPermissionDenied()
    }
}
