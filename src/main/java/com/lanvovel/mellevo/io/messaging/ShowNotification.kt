/*
 * Builds and posts a high-importance notification on the "mellevo_01" channel, creating that
 * channel on every call before posting.
 */
package com.lanvovel.mellevo.io.messaging

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import com.lanvovel.mellevo.R
import ic.android.app.thisApp
import ic.android.storage.res.getResString

/**
 * Incremented on each post, so every notification gets its own id and none replaces an earlier
 * one.
 */
private var NEXT_NOTIFICATION_ID = 1

fun showNotification(title: String?, body: String?, image: Bitmap?, pendingIntent: PendingIntent) {

	val name = getResString(R.string.app_name)
	// "mellevo_01" must match the builder's channel id. Creating a channel that already exists
	// doesn't change its settings.
	val channel = NotificationChannel("mellevo_01", name, NotificationManager.IMPORTANCE_HIGH)

	val notificationBuilder = Notification.Builder(thisApp, "mellevo_01")
	notificationBuilder.setSmallIcon(R.mipmap.mellevo_push)
	notificationBuilder.setContentTitle(title)
	// The title is set even when null, while the body and large icon are set only when given.
	if (body != null) {
		notificationBuilder.setContentText(body)
	}
	if (image != null) {
		notificationBuilder.setLargeIcon(image)
	}
	notificationBuilder.setContentIntent(pendingIntent)
	notificationBuilder.setChannelId("mellevo_01")
	notificationBuilder.setAutoCancel(true)
	val notificationStyle = Notification.BigTextStyle()
		.bigText(body)
	notificationBuilder.setStyle(notificationStyle)
	val notification = notificationBuilder.build()

	val notificationManager = thisApp.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
	// The channel is registered before notify, since a notification sent to a missing channel is
	// not shown.
	notificationManager.createNotificationChannel(channel)
	notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
	notificationManager.notify(NEXT_NOTIFICATION_ID++, notification)
}
