/*
 * Promotes a service to the foreground with an ongoing notification built from the given channel,
 * icon and text.
 */
package ic.android.service.ext

import android.app.Service
import android.content.pm.ServiceInfo
import android.os.Build
import ic.android.ui.notif.ActivityToStart
import ic.android.ui.notif.Notification

fun Service.makeForeground(
	channelId: String,
	channelName: String,
	groupId: String? = null,
	notificationId: Int,
	smallIconResId: Int,
	title: String? = null,
	message: String? = null,
	activityToStart: ActivityToStart? = null
) {
	val notification = Notification(
		channelId = channelId,
		channelName = channelName,
		false,
		groupId = groupId,
		isOngoing = true,
		smallIconResId = smallIconResId,
		title = title,
		message = message,
		activityToStart = activityToStart
	)

	// From API 33 (Tiramisu) the call also passes a foreground service type, here always media
	// playback. Older versions use the two-argument overload.
	if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
		this.startForeground(notificationId, notification)
	} else {
		this.startForeground(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
	}
}
