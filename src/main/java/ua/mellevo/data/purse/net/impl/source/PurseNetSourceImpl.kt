/*
 * Wraps the purse endpoints of the backend: each request method sends one HTTP call through the
 * JWT-named client and either decodes the body into its net model or throws. On a failed status,
 * 401 and 403 become NotAuthorizedError, and every other failure is packed into an HttpFailure
 * with URL, code, message and headers and passed through transformError before being thrown.
 * Payment notifications take a separate path over a websocket opened with the socket-named client:
 * the token and port come from the proxy, frames are handed to observePaymentFrames, and
 * notifyRead sends acknowledgements back on the same session.
 */
package ua.mellevo.data.purse.net.impl.source

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.wss
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.port
import io.ktor.client.request.post
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.util.toMap
import io.ktor.websocket.send
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.isActive
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single
import ua.mellevo.common.datasource.remote.impl.error.GeneralHttpError
import ua.mellevo.common.datasource.remote.impl.source.BaseNetSource
import ua.mellevo.common.log.logDebug
import ua.mellevo.common.log.logError
import ua.mellevo.common.network.error.HttpFailure
import ua.mellevo.common.network.error.NotAuthorizedError
import ua.mellevo.common.pagination.network.RootHeadNetModel
import ua.mellevo.data.purse.net.impl.request.CreateOrderRequestNetModel
import ua.mellevo.data.purse.net.model.DiscountsNetModel
import ua.mellevo.data.purse.net.model.OrderNetModel
import ua.mellevo.data.purse.net.model.PurseBalancesTransferNetModel
import ua.mellevo.data.purse.net.model.PursePartNetModel
import ua.mellevo.data.purse.net.model.PursePaymentMessageNetModel
import ua.mellevo.data.purse.net.model.PursePricesInfoNetModel
import ua.mellevo.data.purse.net.model.PursePricesNetModel
import ua.mellevo.data.purse.net.model.PurseTransferDataResultNetModel
import ua.mellevo.data.purse.net.model.PursesNetModel
import ua.mellevo.data.purse.net.model.SocketProcessingModel
import ua.mellevo.data.purse.net.source.PurseNetSource

/**
 * Registered as a Koin singleton under PurseNetSource; the JWT client goes to BaseNetSource for
 * the HTTP calls, while socketClient and proxy are read only by observePaymentMessage.
 */
@Single(binds = [PurseNetSource::class])
class PurseNetSourceImpl(
    @Named("jwt") httpClient: HttpClient,
    @Named("socket") private val socketClient: HttpClient,
    private val proxy: PurseNetSourceProxy
) : BaseNetSource(httpClient), PurseNetSource {
    /**
     * Decoder that drops JSON keys the target model does not declare instead of failing on them;
     * visible to the whole module.
     */
    internal val json = Json { ignoreUnknownKeys = true }
    override suspend fun fetchPursesBalances(): PursesNetModel {
        val url = "purses/balances"
        val response = httpClient.request {
            url(url)
            method = HttpMethod.Get
        }
        // Branch order matters: a success status returns before the 401/403 check, so only failed
        // statuses reach the error paths.
        return when {
            response.status.isSuccess() -> {
                response.body<PursesNetModel>()
            }
            // Both 401 and 403 produce the same NotAuthorizedError, so callers cannot tell an
            // expired login from a forbidden resource by type.
            response.status == HttpStatusCode.Unauthorized || response.status == HttpStatusCode.Forbidden -> {
                val message = response.errorMessage()
                throw NotAuthorizedError(message)
            }
            else -> {
                // Falls back to the raw body when the error payload can't be parsed or has no message
                val callResult = response.errorMessage()
                // What is thrown is whatever transformError returns for the HttpFailure, so
                // callers may see a mapped error type rather than HttpFailure itself.
                throw transformError(
                    HttpFailure(
                        response.request.url.toString(),
                        response.status.value,
                        callResult,
                        response.headers.toMap()
                    )
                )
            }
        }
    }

    override suspend fun fetchPursesBalanceTransfer(): PurseBalancesTransferNetModel {
        val builder = HttpRequestBuilder()
        builder.url("purses/balances/transfer")
        builder.method = HttpMethod.Get
        // The request is assembled on a bare HttpRequestBuilder and run through HttpStatement,
        // which yields the same response the inline request block in the other methods produces.
        val response = HttpStatement(builder, httpClient).execute()
        if (!response.status.isSuccess()) {
            val status = response.status
            if (status == HttpStatusCode.Unauthorized || status == HttpStatusCode.Forbidden) {
                val message = response.errorMessage()
                throw NotAuthorizedError(message)
            }
            // Fall back to the raw body when the error payload can't be parsed
            val message = response.errorMessage()
            throw transformError(
                HttpFailure(
                    response.request.url.toString(),
                    response.status.value,
                    message,
                    response.headers.toMap()
                )
            )
        }
        // The KClass comparison is false for a model type distinct from String, so the body is
        // decoded with body(); the text cast would be taken only if the model type were String
        // itself.
        return if (PurseBalancesTransferNetModel::class != String::class) {
            response.body<PurseBalancesTransferNetModel>()
        } else {
            response.bodyAsText() as PurseBalancesTransferNetModel
        }
    }

    // Runs the request for purse discounts and maps failed responses to errors.
    override suspend fun fetchDiscounts(): DiscountsNetModel {
        val response = httpClient.request("purses/discounts") {
            method = HttpMethod.Get
        }
        if (!response.status.isSuccess()) {
            val status = response.status
            if (status == HttpStatusCode.Unauthorized || status == HttpStatusCode.Forbidden) {
                val message = response.errorMessage()
                throw NotAuthorizedError(message)
            }
            // Falls back to the raw body when the error body can't be parsed
            val message = response.errorMessage()
            throw transformError(
                HttpFailure(
                    response.request.url.toString(),
                    response.status.value,
                    message,
                    response.headers.toMap()
                )
            )
        }
        // Same guard as in the balance transfer fetch, compared through Java classes; with
        // DiscountsNetModel it selects body().
        return if (DiscountsNetModel::class.java != String::class.java) {
            response.body<DiscountsNetModel>()
        } else {
            response.bodyAsText() as DiscountsNetModel
        }
    }

	/**
	 * Fixed first-page path; later pages go through fetchPartiesPage, which returns the same
	 * RootHeadNetModel shape.
	 */
	override suspend fun fetchPartiesFirstPage(): RootHeadNetModel<PursePartNetModel> {
		val builder = HttpRequestBuilder()
		builder.url("purses/parties")
		builder.method = HttpMethod.Get
		val response = HttpStatement(builder, httpClient).execute()
		if (!response.status.isSuccess()) {
			val status = response.status
			// Unauthorized and forbidden responses surface as NotAuthorizedError
			if (status == HttpStatusCode.Unauthorized || status == HttpStatusCode.Forbidden) {
				val message = response.errorMessage()
				throw NotAuthorizedError(message)
			}
			// Falls back to the raw body when the error body can't be parsed
			val message = response.errorMessage()
			throw transformError(
				HttpFailure(
					response.request.url.toString(),
					response.status.value,
					message,
					response.headers.toMap(),
				)
			)
		}
		// The target type, including its PursePartNetModel argument, is taken from the declared
		// return type through Ktor's reified body().
		return response.body()
	}

    // Loads one page of purse parties; failed responses become NotAuthorizedError or HttpFailure
    override suspend fun fetchPartiesPage(
        url: String
    ): RootHeadNetModel<PursePartNetModel> {
        // The url argument is used as given, with no path added here, unlike the fixed paths of
        // the other methods.
        val response = httpClient.get(urlString = url)

        if (response.status.isSuccess()) {
            return response.body()
        } else {
            when (response.status) {
                HttpStatusCode.Unauthorized, HttpStatusCode.Forbidden -> {
                    val message = response.errorMessage()
                    throw NotAuthorizedError(message)
                }
                else -> {
                    // Falls back to the raw body when the error body can't be parsed
                    val message = response.errorMessage()
                    throw transformError(
                        HttpFailure(
                            response.request.url.toString(),
                            response.status.value,
                            message,
                            response.headers.toMap()
                        )
                    )
                }
            }
        }
    }

    @Suppress("TooGenericExceptionCaught", "SwallowedException")
    override suspend fun fetchPrices(): PursePricesNetModel {
        val path = "purses/fuel-prices"

        val response = httpClient.get(path)

        // Success returns early, so the when below sees failed statuses only.
        if (response.status.isSuccess())
            return response.body()
        else {
            when (response.status) {
                HttpStatusCode.Unauthorized, HttpStatusCode.Forbidden -> {
                    val message = response.errorMessage()
                    throw NotAuthorizedError(message)
                }
                else -> {
                    // Fall back to the raw body when the error body can't be parsed
                    val message = response.errorMessage()
                    throw transformError(
                        HttpFailure(
                            response.request.url.toString(),
                            response.status.value,
                            message,
                            response.headers.toMap(),
                        ),
                    )
                }
            }
        }
    }

    // Requests the purse price info description; 401/403 become NotAuthorizedError,
    // other failures become a transformed HttpFailure.
    override suspend fun fetchPricesInfo(): List<PursePricesInfoNetModel> {
        val response = httpClient.get("purses/info-description")
        // This when has no else branch: any status other than 401 or 403 falls through to the
        // success check below.
        when (response.status) {
            HttpStatusCode.Unauthorized, HttpStatusCode.Forbidden -> {
                // A null message, or a body that cannot be parsed, falls back to the raw response text.
                val message = response.errorMessage()
                throw NotAuthorizedError(message)
            }
        }

        return if (response.status.isSuccess()) {
            response.body()
        } else {
            // Unlike the other methods, the error message is built inline rather than through
            // errorMessage().
            throw transformError(
                HttpFailure(
                    url = response.request.url.toString(),
                    code = response.status.value,
                    message =
                        try {
                            // Tries to decode the error body as GeneralHttpError; for example, a
                            // body whose message field is null, or one that fails to decode,
                            // leaves the message as the raw body text.
                            val errorModel = response.body<GeneralHttpError>()
                            errorModel.message ?: response.bodyAsText()
                        } catch (e: Exception) {
                            response.bodyAsText()
                        },
                    headers = response.headers.toMap(),
                ),
            )
        }
    }

    override suspend fun createOrder(
        purseId: Long,
        discount: Double,
        quantity: Double,
        amount: Double,
    ): OrderNetModel {
        // Only the purse id and quantity are put into the JSON request body, through
        // CreateOrderRequestNetModel; serialization relies on the client's configured JSON content
        // type.
        val response = httpClient.post("purses/order") {
            contentType(ContentType.Application.Json)
            setBody(CreateOrderRequestNetModel(purseId, quantity))
        }
        if (!response.status.isSuccess()) {
            val status = response.status
            if (status == HttpStatusCode.Unauthorized || status == HttpStatusCode.Forbidden) {
                val message = response.errorMessage()
                throw NotAuthorizedError(message)
            }
            // Fall back to the raw body when the error payload can't be read
            val message = response.errorMessage()
            throw transformError(
                HttpFailure(
                    response.request.url.toString(),
                    response.status.value,
                    message,
                    response.headers.toMap(),
                ),
            )
        }
        // An OrderNetModel is decoded only after the status check, so error bodies never reach
        // this decoder.
        return response.body<OrderNetModel>()
    }

    // Posts a transfer request and returns the parsed result, or throws the mapped error.
    override suspend fun transfer(
        purseId: Long,
        receiverNumber: String,
        quantity: Double,
    ): PurseTransferDataResultNetModel {
        val response = httpClient.post("purses/transfer") {
            contentType(ContentType.Application.Json)
            // The body is built by hand as a JSON object with keys to, purse_id and quantity; for
            // example, receiverNumber "12 34 56" is sent as "123456", and only space characters
            // are removed.
            setBody(
                buildJsonObject {
                    // The receiver number is sent without spaces.
                    put("to", receiverNumber.replace(" ", ""))
                    put("purse_id", purseId)
                    put("quantity", quantity)
                },
            )
        }
        if (!response.status.isSuccess()) {
            val status = response.status
            if (status == HttpStatusCode.Unauthorized || status == HttpStatusCode.Forbidden) {
                val message = response.errorMessage()
                throw NotAuthorizedError(message)
            }
            // Falls back to the raw body when the error body can't be parsed or has no message.
            val message = response.errorMessage()
            throw transformError(
                HttpFailure(
                    response.request.url.toString(),
                    response.status.value,
                    message,
                    response.headers.toMap(),
                ),
            )
        }
        // Same String guard as the other fetches; with a distinct model type the decoded body is
        // returned here.
        if (PurseTransferDataResultNetModel::class != String::class) {
            return response.body<PurseTransferDataResultNetModel>()
        }
        return response.bodyAsText() as PurseTransferDataResultNetModel
    }

    override fun observePaymentMessage(): Flow<SocketProcessingModel> {
        // The token and port are read once, when the flow is created, so every retry and every
        // later collection of this flow reconnects with the same values.
        val (token, backendPort) = proxy.invoke()
        return flow {
            // Opens a TLS websocket on the socket client; the path is relative, the token travels
            // as a query parameter, and the port is overridden with the value from the proxy.
            socketClient.wss(
                urlString = "notifications?token=$token",
                request = {
                    port = backendPort
                }
            ) {
                // Frame handling is delegated to observePaymentFrames, which gets this source and
                // the flow collector so it can emit models into this flow from inside the session.
                observePaymentFrames(impl = this@PurseNetSourceImpl, collector = this@flow)
            }
        }.retry {
            readFailureRetry(it)
        }.onEach {
            logDebug { "purse payment socket emit $it" }
        }.catch {
            onSocketConnectFailure(it)
        }
    }

    // Sends a read receipt for the message if the socket session is still active.
    suspend fun DefaultClientWebSocketSession.notifyRead(
        message: PursePaymentMessageNetModel,
    ) {
        // isActive is the session's own coroutine scope state; on an inactive session nothing is
        // sent and no exception is raised, only an error log.
        if (isActive) {
            // The acknowledgement is a JSON text of the form {"notification_id": id}, with the id
            // taken from the received message.
            val content = buildJsonObject {
                put("notification_id", message.id)
            }.toString()
            logDebug { "send to socket $content" }
            // Sends the string as a text frame on the same session the message arrived on.
            send(content)
        } else {
            logError { "session not active" }
        }
    }
}
