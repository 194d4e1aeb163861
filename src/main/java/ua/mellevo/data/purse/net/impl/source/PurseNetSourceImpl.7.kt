package ua.mellevo.data.purse.net.impl.source

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import io.ktor.util.toMap
import org.koin.core.annotation.Single

import ua.mellevo.common.datasource.remote.impl.error.GeneralHttpError
import ua.mellevo.common.datasource.remote.impl.source.BaseNetSource
import ua.mellevo.common.network.error.HttpFailure
import ua.mellevo.common.network.error.NotAuthorizedError
import ua.mellevo.data.purse.net.model.PursePricesInfoNetModel
import ua.mellevo.data.purse.net.source.PurseNetSource

/**
 * Koin keeps one shared instance, resolved through PurseNetSource.
 */
@Single(binds = [PurseNetSource::class])
internal class PurseNetSourceImpl :
    BaseNetSource(),
    PurseNetSource {
    // Requests the purse price info description; 401/403 become NotAuthorizedError,
    // other failures become a transformed HttpFailure.
    override suspend fun fetchPricesInfo(): List<PursePricesInfoNetModel> {
        val response = httpClient.get("purses/info-description")
        // 401 and 403 are checked before isSuccess so they throw NotAuthorizedError and skip
        // transformError.
        when (response.status) {
            HttpStatusCode.Unauthorized, HttpStatusCode.Forbidden -> {
                val errorModel = response.body<GeneralHttpError>()
                // A null message falls back to the raw response text.
                throw NotAuthorizedError(errorModel.message ?: response.bodyAsText())
            }
        }

        return if (response.status.isSuccess()) {
            response.body()
        } else {
            throw transformError(
                HttpFailure(
                    url = response.request.url.toString(),
                    errorCode = response.status.value,
                    errorMessage =
                        try {
                            // A body that cannot be read as GeneralHttpError, such as plain text,
                            // falls to the catch, which uses the raw text.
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
}
