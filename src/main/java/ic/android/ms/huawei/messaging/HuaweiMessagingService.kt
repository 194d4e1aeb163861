/*
 * Handles HMS push callbacks. It saves each new token, logs token errors and passes tokens and
 * incoming messages to the shared notify functions. Both notify calls are posted to globalHandler,
 * so listeners run on that handler rather than on the service's callback thread.
 */
package ic.android.ms.huawei.messaging

import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage

import ic.android.ms.messaging.notifyMessageReceived
import ic.android.ms.messaging.notifyMessagingTokenUpdated
import ic.android.util.handler.globalHandler
import ic.android.util.handler.post
import ua.mellevo.common.log.logDebug
import ua.mellevo.common.log.logWarning

class HuaweiMessagingService : HmsMessageService() {

    override fun onNewToken(
        newToken: String,
    ) {
        logDebug(this) { "onNewToken $newToken"}

        // Saved before the post, so reads of savedHmsInstanceIdToken already return the new token
        // when listeners run.
        savedHmsInstanceIdToken = newToken

        globalHandler.post {
            notifyMessagingTokenUpdated(newToken)
        }
    }

    override fun onTokenError(
        error: Exception,
    ) {
        logWarning(this, error)
    }

    override fun onMessageReceived(
        remoteMessage: RemoteMessage,
    ) {
        val data = remoteMessage.dataOfMap
        logDebug(this) { "onMessageReceived $data" }

        globalHandler.post {
            // Title and body are null when the message has no notification part.
            notifyMessageReceived(
                remoteMessage.from,
                remoteMessage.notification?.title,
                remoteMessage.notification?.body,
                data!!,
            )
        }
    }

}
