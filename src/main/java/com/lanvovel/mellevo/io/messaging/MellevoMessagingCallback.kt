/*
 * Handles push messaging events: a new token subscribes the device to a language topic and is
 * registered with Adjust, and an incoming data message becomes a system notification. A message
 * with a push_id is reported as received, then shown only if its data has a non-blank title and
 * body. With an image URL, the picture is fetched on a background thread and the notification is
 * posted from the UI thread, without the image on an I/O error. After posting, a push_id is also
 * reported as displayed.
 */
package com.lanvovel.mellevo.io.messaging

import android.app.PendingIntent
import android.content.Intent
import com.adjust.sdk.Adjust
import com.lanvovel.mellevo.io.notifications.notificationsApi
import com.lanvovel.mellevo.ui.home.util.redirect.push.parseHomeRedirectFromPushData
import com.lanvovel.mellevo.ui.main.MainActivity
import ic.android.app.thisApp
import ic.android.ms.messaging.subscribeToTopic
import ic.base.throwables.IoException
import ic.base.throwables.NotNeededException
import ic.graphics.image.ext.asAndroidBitmap
import ic.graphics.image.fromurl.getImageFromUrlCacheFirst
import ic.graphics.util.ResizeMode
import ic.parallel.funs.doInUiThread
import ic.parallel.thread.Thread
import ic.util.locale.systemLocale
import ua.mellevo.common.log.logInfo
import ua.mellevo.common.log.logWarning

object MellevoMessagingCallback {

	/**
	 * Only "ru" gets its own topic. Every other language, e.g. "en", joins "mellevo_android_uk".
	 */
	fun onTokenUpdated(token: String) {
		val topic = when (systemLocale.languageCode) {
			"ru" -> "ru"
			else -> "uk"
		}
		subscribeToTopic("mellevo_android_$topic")
		Adjust.setPushToken(token, thisApp)
	}

	/**
	 * Each message gets a new request code, so FLAG_CANCEL_CURRENT doesn't cancel the pending
	 * intent of an earlier notification still on screen.
	 */
	private var nextRequestCode = 1

	fun onMessageReceived(
		from: String?,
		notificationTitle: String?,
		notificationBody: String?,
		data: Map<String, String>
	) {

		println("data: $data")
		logInfo { "data: $data" }

		val pushId = data["push_id"]

		if (pushId != null) {
			// Receipt is reported before the title and body checks, so messages that end up not
			// shown are still counted.
			notificationsApi.notifyReceived(pushId = pushId)
		}

		val title = data["title"]
		if (title != null) {
			if (title.isBlank()) return
		} else return

		val description = data["body"]
		if (description != null) {
			// For data with title "Sale" and body " ", the method stops here and no notification
			// appears.
			if (description.isBlank()) return
		} else return

		val iconUrl = data["image"]

		val intent = Intent(thisApp, MainActivity::class.java)
			.apply {
				putExtra("pushId", pushId)
				val redirect = parseHomeRedirectFromPushData(data)
				putExtra("redirect", redirect?.toBundle())
				// The activity starts in a new task and clears any task already running.
				addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
			}
		val pendingIntent = PendingIntent.getActivity(
			thisApp,
			nextRequestCode++,
			intent,
			PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
		)

		if (iconUrl != null) {

			// Loads the image in the background, then shows the notification in the UI thread
			val uiThread = object : Thread() {
				override fun toDoInBackground() {
					try {
						// The image is scaled so that its larger side is at most 256.
						val icon = getImageFromUrlCacheFirst(iconUrl, ResizeMode.MaxDimension(256))
						doInUiThread {
							showNotification(
								title = title,
								body = description,
								image = icon.asAndroidBitmap,
								pendingIntent = pendingIntent
							)
							if (pushId != null) {
								notificationsApi.notifyDisplayed(pushId = pushId)
							}
						}
					} catch (e: IoException) {
						this@MellevoMessagingCallback.logWarning(e, "Uncaught")
						doInUiThread {
							showNotification(
								title = title,
								body = description,
								image = null,
								pendingIntent = pendingIntent
							)
							if (pushId != null) {
								notificationsApi.notifyDisplayed(pushId = pushId)
							}
						}
					}
				}
			}
			try {
				uiThread.startBlockingOrThrowNotNeeded()
			} catch (e: NotNeededException) {
				throw RuntimeException("Service is already started")
			}
		} else {
			showNotification(
				title = title,
				body = description,
				image = null,
				pendingIntent = pendingIntent
			)
			if (pushId != null) {
				notificationsApi.notifyDisplayed(pushId = pushId)
			}
		}

	}

}
