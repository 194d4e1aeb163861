/*
 * Saves each new Firebase messaging token to preferences and relays tokens and incoming messages
 * to the app's messaging listeners. Both callbacks post their delivery to globalHandler. Each
 * posted block checks a local cancel flag that the Task built right after it can set.
 */
package ic.android.platformservices.google.messaging

import com.google.firebase.messaging.RemoteMessage

import ic.android.platformservices.messaging.notifyMessageReceived
import ic.android.platformservices.messaging.notifyMessagingTokenUpdated
import ic.android.util.handler.globalHandler
import ic.design.task.Task
import ic.struct.map.countable.CountableMap

class FirebaseMessagingService: com.google.firebase.messaging.FirebaseMessagingService() {

    override fun onNewToken(newToken: String) {
        // The token is stored before the post, so the saved-token getter already returns it while
        // the listener notification is still queued.
        setSavedFirebaseInstanceIdToken(newToken)
        var isCanceled = false
        globalHandler.post {
            if (!isCanceled) notifyMessagingTokenUpdated(newToken)
        }
        object : Task {
            override fun cancel() { isCanceled = true }
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage)  {
        var isCanceled = false
        globalHandler.post {
            // Notification title and body are null when the message carries no notification part.
            // The data map is wrapped as a CountableMap.
            if (!isCanceled) notifyMessageReceived(
                from   = remoteMessage.from,
                notificationTitle  = remoteMessage.notification?.title,
                notificationBody   = remoteMessage.notification?.body,
                data = CountableMap.FromJavaMap(remoteMessage.data)
            )
        }
        object : Task {
            override fun cancel() { isCanceled = true }
        }
    }

}
