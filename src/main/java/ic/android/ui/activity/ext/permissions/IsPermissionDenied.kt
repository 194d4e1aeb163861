/*
 * Counts a permission as denied when the system would show a request rationale; always-granted
 * permissions never count. The vararg form returns true if any one is denied.
 */
package ic.android.ui.activity.ext.permissions

import android.app.Activity

import ic.android.ui.activity.impl.permissions.isPermissionAlwaysGranted

fun Activity.isPermissionDenied(permission: String): Boolean =
    if (isPermissionAlwaysGranted(permission)) false
    else shouldShowRequestPermissionRationale(permission)

fun Activity.isPermissionDenied(vararg permissions: String) =
    permissions.any { permission -> isPermissionDenied(permission) }
