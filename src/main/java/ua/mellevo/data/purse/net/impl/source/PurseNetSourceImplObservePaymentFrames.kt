/*
 * Reads a websocket session's incoming frames until the channel closes. Each text frame is decoded
 * as a payment message using the source's JSON configuration. The message is emitted to the
 * collector, wrapped with a callback that marks it read through notifyRead. Non-text frames are
 * skipped. Frames that fail to read or decode are logged and dropped, so one bad message does not
 * end the loop.
 */
package ua.mellevo.data.purse.net.impl.source

import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.websocket.Frame
import io.ktor.websocket.readText
import kotlinx.coroutines.flow.FlowCollector
import ua.mellevo.common.log.logDebug
import ua.mellevo.common.log.logError
import ua.mellevo.common.log.logWarning
import ua.mellevo.data.purse.net.model.PursePaymentMessageNetModel
import ua.mellevo.data.purse.net.model.SocketProcessingModel

internal suspend fun DefaultClientWebSocketSession.observePaymentFrames(
    impl: PurseNetSourceImpl,
    collector: FlowCollector<SocketProcessingModel>,
) {
    for (frame in incoming) {
        logDebug { "frame: $frame" }

        if (frame is Frame.Text) {
            val result = runCatching {
                val text = frame.readText()
                frame.logDebug { "frame text: $text" }

                impl.json.decodeFromString<PursePaymentMessageNetModel>(text)
            }

            result.onFailure { error -> logError(error) { "Failure to read message: $frame" } }

            if (result.isSuccess) {
                val paymentMessage = result.getOrThrow()
                logDebug { "handle payment message: $paymentMessage" }

                collector.emit(
                    SocketProcessingModel(
                        message = paymentMessage,
                        markAsRead = { with(impl) { notifyRead(paymentMessage) } },
                    ),
                )
            }
        }
    }

    logWarning { "socket is closed" }
    // Leaving the loop only means incoming was closed; this suspends until the close reason is
    // available.
    val reason = closeReason.await()
    logWarning { "close with reason $reason" }
}
