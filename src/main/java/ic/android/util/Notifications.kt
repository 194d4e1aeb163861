/*
 * Posts a notification that opens a given activity with extras when tapped. On Android O and later
 * it first creates the notification channel once per channel id for the life of the process,
 * tracking the ids in a file-level set. It then builds the notification with icon, title, body,
 * channel, group and auto-cancel, attaches a PendingIntent, and posts it under notificationId.
 */
package ic.android.util

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import ic.android.application.BaseApplication

/**
 * Holds the ids of channels already created in this process and lives as long as the process does.
 */
private val channelsRegistered = mutableSetOf<String>()

fun showNotification(
        channelId: String,
        channelName: String,
        groupId: String,
        notificationId: Int,
        iconResId: Int,
        title: String,
        body: String,
        activityClass: Class<out Activity>,
        activityExtras: Bundle
) {

    val context = BaseApplication.instance

    val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    // Notification channels exist only from API 26, so older versions skip both channel creation
    // and setChannelId.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        if (channelId !in channelsRegistered){
            with(channelId) {
                notificationManager.createNotificationChannel(
                        NotificationChannel(
                                channelId,
                                channelName,
                                NotificationManager.IMPORTANCE_DEFAULT
                        )
                )
                channelsRegistered.add(this)
            }
        }
    }

    val builder = Notification.Builder(context)

    with(builder) {

        setSmallIcon(iconResId)

        setContentTitle(title)

        setContentText(body)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setChannelId(channelId)
        }

    }

    val intent = Intent(context, activityClass).apply {
        putExtras(activityExtras)
    }

    // setGroup is only called from API 20 (KITKAT_WATCH) upward.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
        builder.setGroup(groupId)
    }

    // Tapping the notification also dismisses it.
    builder.setAutoCancel(true)

    // notificationId doubles as the PendingIntent request code, so notifications with different
    // ids keep separate intents. With FLAG_UPDATE_CURRENT, a repeat with the same id replaces the
    // extras of the existing intent.
    builder.setContentIntent(
            PendingIntent.getActivity(
                    context,
                    notificationId,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
            )
    )

    val notification = builder.build()

    // Posting again with the same notificationId replaces the notification already shown.
    notificationManager.notify(notificationId, notification)

}
