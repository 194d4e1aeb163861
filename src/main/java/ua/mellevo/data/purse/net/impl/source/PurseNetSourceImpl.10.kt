package ua.mellevo.data.purse.net.impl.source

import io.ktor.client.HttpClient
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.wss
import io.ktor.client.request.setPort
import io.ktor.websocket.send
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.isActive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.koin.core.annotation.Single
import ua.mellevo.common.datasource.remote.impl.source.BaseNetSource
import ua.mellevo.common.log.logDebug
import ua.mellevo.common.log.logError
import ua.mellevo.data.purse.net.model.PursePaymentMessageNetModel
import ua.mellevo.data.purse.net.model.SocketProcessingModel
import ua.mellevo.data.purse.net.source.PurseNetSource

@Single(binds = [PurseNetSource::class])
internal class PurseNetSourceImpl(
    private val socketClient: HttpClient,
    private val proxy: PurseNetSourceProxy,
) : BaseNetSource(), PurseNetSource {

    override fun observePaymentMessage(): Flow<SocketProcessingModel> {
        // Token and port are read once, when this method is called, so every retry reconnects with
        // the same values.
        val (token, backendPort) = proxy.invoke()
        return flow {
            socketClient.wss(
                urlString = "notifications?token=$token",
                request = {
                    setPort(backendPort)
                }
            ) {
                // The outer flow's collector is passed in so that values emitted inside the socket
                // session reach downstream operators.
                collectFrom(flowCollector = this@flow)
            }
        }.retry {
            shouldRetry(it)
        }.onEach {
            logDebug { "purse payment socket emit $it" }
        }.catch {
            onPaymentSocketError(it)
        }
    }

    // Sends a read receipt for the message if the socket session is still active.
    suspend fun DefaultClientWebSocketSession.notifyRead(
        message: PursePaymentMessageNetModel,
    ) {
        if (isActive) {
            val content = buildJsonObject {
                put("notification_id", message.id)
            }.toString()
            logDebug { "send to socket $content" }
            send(content)
        } else {
            logError { "session not active" }
        }
    }
}
