/*
 * Counts a permission as granted if it is always granted or the system reports PERMISSION_GRANTED.
 * The vararg form needs all of them, so an empty argument list gives true.
 */
package ic.android.ui.activity.ext.permissions

import android.app.Activity
import android.content.pm.PackageManager

import ic.android.ui.activity.impl.permissions.isPermissionAlwaysGranted

fun Activity.isPermissionGranted(permission: String): Boolean {
    if (isPermissionAlwaysGranted(permission)) return true
    return checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
}

fun Activity.isPermissionGranted(vararg permissions: String): Boolean {
    return permissions.all { permission -> isPermissionGranted(permission) }
}
