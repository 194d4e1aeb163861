package ic.android.ui.activity.ext.permissions

import android.app.Activity

import ic.android.ui.activity.AbstractActivity
import ic.android.ui.activity.impl.permissions.isPermissionAlwaysGranted

/**
 * One missing permission triggers a request for the whole set, except always-granted ones.
 */
fun Activity.requestPermission(vararg permissions: String) {
    for (permission in permissions) {
        if (!isPermissionGranted(permission)) {
            requestPermissions(
                permissions.filterNot(::isPermissionAlwaysGranted).toTypedArray(),
                4096
            )
            return
        }
    }
    (this as AbstractActivity).onPermissionGranted()
}
