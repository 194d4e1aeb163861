/*
 * Bridges Firebase Cloud Messaging callbacks into the app's own messaging notifications, logging
 * each event first.
 */
package ic.android.ms.google.messaging

import com.google.firebase.messaging.RemoteMessage
import ic.android.ms.messaging.notifyMessageReceived
import ic.android.ms.messaging.notifyMessagingTokenUpdated
import ua.mellevo.common.log.logDebug

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    override fun onNewToken(newToken: String) {
        logDebug { "FCM token: $newToken" }
        // The token is stored before listeners are notified, so a listener that reads the saved
        // token already gets the new value.
        setSavedFirebaseInstanceIdToken(newToken)
        notifyMessagingTokenUpdated(newToken)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        logDebug { "onMessageReceived remoteMessage $remoteMessage" }
        notifyMessageReceived(
            from = remoteMessage.from,
            notificationTitle = remoteMessage.notification?.title,
            notificationBody = remoteMessage.notification?.body,
            data = remoteMessage.data,
        )
    }

}
