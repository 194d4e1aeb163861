/*
 * Builds a platform Notification for API 26 and above, first creating its channel if this process
 * has not created it yet. Channel settings (name, importance, sound) take effect only on the first
 * call for a given channel id. The builder then gets the icon, the optional title, text and group,
 * and auto-cancel. When an ActivityToStart is given, it also gets a tap action that launches that
 * activity with its extras.
 */
package ic.android.ui.notif

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.NotificationManager.IMPORTANCE_DEFAULT
import android.app.NotificationManager.IMPORTANCE_LOW
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.content.Context
import android.content.Intent
import androidx.annotation.RequiresApi
import ic.android.app.thisApp

@RequiresApi(26)
fun Notification (

    channelId: String,
    channelName: String,
    isSoundEnabled: Boolean = true,
    importance: NotificationImportance = NotificationImportance.Default,
    groupId: String? = null,

    isOngoing: Boolean,
    smallIconResId: Int,
    title: String? = null,
    message: String? = null,
    activityToStart: ActivityToStart? = null,

): Notification {

    val notificationManager: NotificationManager = thisApp.getSystemService(
        Context.NOTIFICATION_SERVICE
    ) as NotificationManager

    val systemImportance = importance.let {
        when (it) {
            NotificationImportance.Default -> IMPORTANCE_DEFAULT
            NotificationImportance.Low -> IMPORTANCE_LOW
        }
    }

    // Each channel is created only once per process
    if (!channelsRegistered.contains(channelId)) {
        val notificationChannel = NotificationChannel(channelId, channelName, systemImportance)
        // Passing a null URI and null attributes makes the channel silent. The flag has no effect
        // once the id is already in channelsRegistered.
        if (!isSoundEnabled) {
            notificationChannel.setSound(null, null)
        }
        notificationManager.createNotificationChannel(notificationChannel)
        channelsRegistered.add(channelId)
    }

    val notificationBuilder = Notification.Builder(thisApp, channelId)

    notificationBuilder.setOngoing(isOngoing)
    notificationBuilder.setSmallIcon(smallIconResId)
    title?.let { notificationBuilder.setContentTitle(it) }
    message?.let { notificationBuilder.setContentText(it) }
    notificationBuilder.setChannelId(channelId)
    groupId?.let { notificationBuilder.setGroup(it) }
    // Tapping the notification dismisses it.
    notificationBuilder.setAutoCancel(true)

    activityToStart?.let {

        val notificationIntent = Intent(thisApp, it.activityClass)
        notificationIntent.putExtras(it.extras)

        // The request code is a random int in 0..4095, e.g. 0.5 * 0x1000 gives 2048.
        // FLAG_UPDATE_CURRENT replaces the extras of a matching existing PendingIntent, and
        // FLAG_IMMUTABLE stops other apps from filling in the intent.
        notificationBuilder.setContentIntent(
            PendingIntent.getActivity(
                thisApp,
                (Math.random() * 0x1000).toInt(),
                notificationIntent,
                FLAG_IMMUTABLE or FLAG_UPDATE_CURRENT
            )
        )
    }

    return notificationBuilder.build()

}
