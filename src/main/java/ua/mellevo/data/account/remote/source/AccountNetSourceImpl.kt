/*
 * Sends the account API calls (login, register, OTP activation, permission update, deeplink fetch
 * and push-token registration) with Ktor, and turns each HTTP response into a network model or an
 * exception. Login, register and activate use the "general" client held by BaseNetSource. The
 * other calls use the "jwt" client. In most methods a 401 or 403 becomes NotAuthorizedError, and
 * any other failure status is wrapped in HttpFailure with its URL, code, message and headers. The
 * methods share no state besides the two clients, so they can be called in any order.
 */
package ua.mellevo.data.account.remote.source

import com.github.michaelbull.result.getOr
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.runCatching
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.util.toMap
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single
import ua.mellevo.common.datasource.remote.impl.error.GeneralHttpError
import ua.mellevo.common.datasource.remote.impl.source.BaseNetSource
import ua.mellevo.common.log.logError
import ua.mellevo.common.network.error.HttpFailure
import ua.mellevo.common.network.error.NotAuthorizedError
import ua.mellevo.data.account.remote.error.RemoteError
import ua.mellevo.data.account.remote.model.AccountDeepLintNetModel
import ua.mellevo.data.account.remote.model.ActivateDataNetModel
import ua.mellevo.data.account.remote.model.DeviceFcmNetModel
import ua.mellevo.data.account.remote.model.LoginDataNetModel
import ua.mellevo.data.account.remote.model.RegisterDataNetModel
import ua.mellevo.data.account.remote.model.error.UserNotFoundNetError
import ua.mellevo.data.account.remote.model.error.WrongOtpCodeNetError
import ua.mellevo.data.account.remote.request.AccountPermissionsRequest
import ua.mellevo.data.account.remote.request.ActivateNetRequest
import ua.mellevo.data.account.remote.request.LoginRequest
import ua.mellevo.data.account.remote.request.UserRegisterRequest

/**
 * Registered as a Koin single bound to AccountNetSource. The "general" client goes to the base
 * class and the "jwt" client is kept here.
 */
@Single(binds = [AccountNetSource::class])
class AccountNetSourceImpl(
    @Named("general") httpClient: HttpClient,
    @Named("jwt") private val jwtHttpClient: HttpClient
) : BaseNetSource(httpClient),
    AccountNetSource {

    /**
     * A 2xx response decodes to LoginDataNetModel. A 401 or 403 throws NotAuthorizedError. Any
     * other status throws an HttpFailure, or a UserNotFoundNetError when the status is 404.
     */
    override suspend fun login(phone: String): LoginDataNetModel {
        val response = httpClient.post("account/login") {
            contentType(ContentType.Application.Json)
            setBody(LoginRequest(phone))
        }

        return if (response.status.isSuccess()) {
            response.body<LoginDataNetModel>()
        } else {
            when (response.status) {
                HttpStatusCode.Unauthorized, HttpStatusCode.Forbidden -> {
                    val message = response.errorMessage()
                    throw NotAuthorizedError(message)
                }
                else -> {
                    // Fall back to the raw body when the error body can't be read
                    val message = response.errorMessage()
                    // Built even for the 404 case, so that case can take its message from the same
                    // errorMessage() result.
                    val error = HttpFailure(
                        response.request.url.toString(),
                        response.status.value,
                        message,
                        response.headers.toMap()
                    )
                    // Only 404 is remapped. A 500, for example, throws the HttpFailure as it is,
                    // without going through transformError, unlike permissions, deeplink and
                    // deviceFcm.
                    throw if (error.code == HttpStatusCode.NotFound.value) {
                        UserNotFoundNetError(error.message)
                    } else error
                }
            }
        }
    }

    /**
     * Has no 401/403 branch. Any non-2xx status throws a plain Throwable whose message is the raw
     * response body.
     */
    override suspend fun register(phone: String): RegisterDataNetModel {
        val response = httpClient.post("account/register") {
            contentType(ContentType.Application.Json)
            setBody(UserRegisterRequest(phone))
        }

        return if (response.status.isSuccess()) {
            response.body<RegisterDataNetModel>()
        } else throw Throwable(message = response.bodyAsText())
    }

    /**
     * A 400 response is read as RemoteError and rethrown as WrongOtpCodeNetError. Every other
     * status, including other failures, is decoded as ActivateDataNetModel.
     */
    override suspend fun activate(phone: String, otpCode: String): ActivateDataNetModel {
        try {
            val response = httpClient.post("account/activate") {
                contentType(ContentType.Application.Json)
                setBody(ActivateNetRequest(phone, otpCode))
            }

            return when (response.status) {
                HttpStatusCode.BadRequest -> {
                    val message = response.body<RemoteError>().message

                    throw WrongOtpCodeNetError(message = message)
                }
                else -> response.body<ActivateDataNetModel>()
            }
        } catch (error: ClientRequestException) {
            // Tries to read the error body as GeneralHttpError. If decoding fails, the failure is
            // logged and the raw body text is used as the message instead.
            val message = runCatching {
                error.response.body<GeneralHttpError>().message
            }.onFailure { fail ->
                logError(fail) { "Failure to read net error from $error" }
            }.getOr(error.response.bodyAsText())
            throw WrongOtpCodeNetError(message)
        }
    }

    /**
     * A null flag is passed into AccountPermissionsRequest as is. On success the method returns
     * Unit.
     */
    override suspend fun permissions(
        geo: Boolean?,
        camera: Boolean?,
        notification: Boolean?
    ) {
        val response = jwtHttpClient.put("account/permissions") {
            contentType(ContentType.Application.Json)
            setBody(AccountPermissionsRequest(geo, camera, notification))
        }

        if (response.status.isSuccess()) {
            // The body is read and its text discarded; nothing from a successful response is
            // returned.
            response.bodyAsText()
        } else {
            when (response.status) {
                HttpStatusCode.Unauthorized, HttpStatusCode.Forbidden -> {
                    val message = response.errorMessage()
                    throw NotAuthorizedError(message)
                }
                else -> {
                    val message = response.errorMessage()
                    // Unlike login, other failure statuses go through transformError before being
                    // thrown.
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

    /**
     * A GET with no body. A 2xx response decodes to AccountDeepLintNetModel, and failures are
     * handled the same way as in permissions.
     */
    override suspend fun deeplink(): AccountDeepLintNetModel {
        val response = jwtHttpClient.get("account/deeplink")

        if (response.status.isSuccess()) {
            return response.body<AccountDeepLintNetModel>()
        } else {
            when (response.status) {
                HttpStatusCode.Unauthorized, HttpStatusCode.Forbidden -> {
                    val message = response.errorMessage()
                    throw NotAuthorizedError(message)
                }
                else -> {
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

    /**
     * Registers the device and its registration id, always with type "android". It returns the
     * DeviceFcmNetModel decoded from the response, not the one that was sent.
     */
    override suspend fun deviceFcm(
        deviceId: String,
        registrationId: String
    ): DeviceFcmNetModel {
        val response = jwtHttpClient.post("account/device/fcm") {
            contentType(ContentType.Application.Json)
            val net = DeviceFcmNetModel(
                type = "android",
                deviceId = deviceId,
                registrationId = registrationId
            )
            setBody(net)
        }

        if (response.status.isSuccess()) {
            return response.body<DeviceFcmNetModel>()
        } else {
            when (response.status) {
                HttpStatusCode.Unauthorized, HttpStatusCode.Forbidden -> {
                    val message = response.errorMessage()
                    throw NotAuthorizedError(message)
                }
                else -> {
                    val message = response.errorMessage()
                    // Same failure mapping as permissions and deeplink: 401/403 become
                    // NotAuthorizedError, and everything else becomes an HttpFailure passed
                    // through transformError.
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
}
