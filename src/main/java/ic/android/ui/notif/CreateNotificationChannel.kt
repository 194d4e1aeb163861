/*
 * Registers a notification channel with the system notification manager, mapping the library's
 * importance enum onto the platform constant. On devices below API 26 the call does nothing, and
 * it never records the id in channelsRegistered.
 */
package ic.android.ui.notif

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.NotificationManager.IMPORTANCE_DEFAULT
import android.app.NotificationManager.IMPORTANCE_LOW
import android.content.Context
import android.os.Build
import ic.android.app.thisApp

fun createNotificationChannel(
    channelId: String,
    channelName: String,
    importance: NotificationImportance = NotificationImportance.Default,
) {
    val notificationManager: NotificationManager =
        thisApp.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    // The mapping runs on every API level, although its result is used only on 26 and above.
    val systemImportance = importance.let {
        when (it) {
            NotificationImportance.Default -> {
                IMPORTANCE_DEFAULT
            }
            NotificationImportance.Low -> {
                IMPORTANCE_LOW
            }
        }
    }

    // NotificationChannel exists only from API 26 (O), so older systems skip channel creation.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        notificationManager.createNotificationChannel(
            NotificationChannel(channelId, channelName, systemImportance)
        )
    }
}
