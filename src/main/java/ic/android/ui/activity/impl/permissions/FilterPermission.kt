/*
 * Reports whether a permission needs no runtime request. That is true only for POST_NOTIFICATIONS
 * on API levels below 33, where no runtime notification permission exists.
 */
package ic.android.ui.activity.impl.permissions

import android.Manifest.permission.POST_NOTIFICATIONS
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU

internal fun isPermissionAlwaysGranted(
    permission: String
): Boolean {
    return (
        (SDK_INT < TIRAMISU) && (
            permission == POST_NOTIFICATIONS
        )
    )
}
