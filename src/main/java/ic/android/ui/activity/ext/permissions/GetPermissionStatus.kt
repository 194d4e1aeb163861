/*
 * Merges the granted and denied checks into three states: true, false, or null when neither holds.
 */
package ic.android.ui.activity.ext.permissions

import android.app.Activity

fun Activity.getPermissionStatus(permission: String): Boolean? =
    if (isPermissionGranted(permission)) true
    else if (isPermissionDenied(permission)) false
    else null
