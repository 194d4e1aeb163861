package ua.mellevo.data.purse.net.impl.source

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import io.ktor.util.toMap
import org.koin.core.annotation.Single

import ua.mellevo.common.datasource.remote.impl.error.GeneralHttpError
import ua.mellevo.common.datasource.remote.impl.source.BaseNetSource
import ua.mellevo.common.network.error.HttpFailure
import ua.mellevo.common.network.error.NotAuthorizedError
import ua.mellevo.common.pagination.network.RootHeadNetModel
import ua.mellevo.data.purse.net.model.PursePartNetModel
import ua.mellevo.data.purse.net.source.PurseNetSource

@Single(binds = [PurseNetSource::class])
internal class PurseNetSourceImpl : BaseNetSource(), PurseNetSource {

	/**
	 * Fetches the first page of parties; any non-2xx status ends in a thrown error, never a
	 * return.
	 */
	override suspend fun fetchPartiesFirstPage(): RootHeadNetModel<PursePartNetModel> {
		val builder = HttpRequestBuilder()
		builder.url("purses/parties")
		builder.method = HttpMethod.Get
		// execute() buffers the whole body in memory, so the error branches can read it twice,
		// first parsed and then as text.
		val response = HttpStatement(builder, httpClient).execute()
		if (!response.status.isSuccess()) {
			val status = response.status
			// Unauthorized and forbidden responses surface as NotAuthorizedError
			if (status == HttpStatusCode.Unauthorized || status == HttpStatusCode.Forbidden) {
				val message = response.body<GeneralHttpError>().message ?: response.bodyAsText()
				throw NotAuthorizedError(message)
			}
			// Falls back to the raw body when the error body can't be parsed
			val message = try {
				response.body<GeneralHttpError>().message ?: response.bodyAsText()
			} catch (e: Exception) {
				response.bodyAsText()
			}
			// Any other non-2xx status passes URL, status code, message and headers to
			// transformError, and its result is thrown.
			throw transformError(
				HttpFailure(
					response.request.url.toString(),
					response.status.value,
					message,
					response.headers.toMap(),
				)
			)
		}
		return response.body()
	}

}
