/*
 * Reports push notification stages to the server as authorized POST requests to push/received,
 * push/displayed and push/opened. Each request has a JSON body that holds the push id under
 * push_id. Every callback is an empty lambda, so success, auth failure, network failure and HTTP
 * errors are all ignored, and the caller learns nothing about the outcome.
 */
package com.lanvovel.mellevo.io.notifications

import com.lanvovel.mellevo.io.impl.socarapi.SendAuthorizedMellevoApiRequest
import com.lanvovel.mellevo.io.impl.socarapi.sendAuthorizedMellevoApiRequestWithLambdas
import ic.util.code.json.JsonObject
import org.koin.java.KoinJavaComponent

object WebNotificationsApi : NotificationsApi {

    override fun notifyReceived(pushId: String) {
        // The request sender is resolved from Koin anew on each call and used as the receiver of
        // the lambda-based request.
        KoinJavaComponent.getKoin().get<SendAuthorizedMellevoApiRequest>().sendAuthorizedMellevoApiRequestWithLambdas(
            method = "POST",
            path = "push/received",
            bodyJson = JsonObject(
                Pair("push_id", pushId),
            ),
            onSuccess = {},
            onNotAuthorized = {},
            onNetworkFailure = {},
            onHttpError = {},
            onFinish = {},
        )
    }

    override fun notifyDisplayed(pushId: String) {
        // Same request shape as notifyReceived, but made through the receiver-less form of the
        // call.
        sendAuthorizedMellevoApiRequestWithLambdas(
            method = "POST",
            path = "push/displayed",
            bodyJson = JsonObject(
                Pair("push_id", pushId),
            ),
            onSuccess = {},
            onNotAuthorized = {},
            onNetworkFailure = {},
            onHttpError = {},
            onFinish = {},
        )
    }

    override fun notifyOpened(pushId: String) {
        sendAuthorizedMellevoApiRequestWithLambdas(
            method = "POST",
            path = "push/opened",
            bodyJson = JsonObject(
                Pair("push_id", pushId),
            ),
            onSuccess = {},
            onNotAuthorized = {},
            onNetworkFailure = {},
            onHttpError = {},
            onFinish = {},
        )
    }
}
