/*
 * Asks for permissions only when needed. If every one is already granted, or none are given, it
 * calls onPermissionGranted at once. Otherwise the answer arrives later under
 * REQUEST_PERMISSIONS_CODE.
 */
package ic.android.ui.activity.ext.permissions

import android.app.Activity

import ic.android.ui.activity.AbstractActivity
import ic.android.ui.activity.impl.REQUEST_PERMISSIONS_CODE
import ic.android.ui.activity.impl.permissions.isPermissionAlwaysGranted

fun Activity.requestPermission(vararg permissions: String) {
    for (permission in permissions) {
        if (!isPermissionGranted(permission)) {
            // Once any permission is missing, the whole list is requested, except always-granted
            // ones, rather than just the missing permission.
            requestPermissions(
                permissions.filterNot(::isPermissionAlwaysGranted).toTypedArray(),
                REQUEST_PERMISSIONS_CODE
            )
            return
        }
    }
    (this as AbstractActivity).onPermissionGranted()
}
