/*
 * Builds a notification from the BaseApplication context with the given ongoing flag and small
 * icon. channelId is used only from Android O, since older builders have no channels.
 */
package ic.android.ui.notif

import android.app.Notification
import android.os.Build
import ic.android.application.BaseApplication

@Suppress("DEPRECATION")
fun Notification(channelId: String, isOngoing: Boolean, smallIconResId: Int): Notification {
    val notificationBuilder =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) Notification.Builder(BaseApplication.instance)
        else Notification.Builder(BaseApplication.instance, channelId)
    return notificationBuilder.apply {
        setOngoing(isOngoing)
        setSmallIcon(smallIconResId)
    }.build()
}
