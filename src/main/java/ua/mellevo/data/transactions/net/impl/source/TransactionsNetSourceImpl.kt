/*
 * Fetches transaction pages over HTTP as a single instance that Koin binds to
 * TransactionsNetSource, using the client named "jwt". Every public method only sets the URL and
 * optional query parameters, then hands them to handleCall. handleCall forces GET, runs the
 * request, turns non-success statuses into exceptions and decodes the body into the reified return
 * type.
 */
package ua.mellevo.data.transactions.net.impl.source

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import io.ktor.util.toMap

import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

import ua.mellevo.common.datasource.remote.impl.source.BaseNetSource
import ua.mellevo.common.network.error.HttpFailure
import ua.mellevo.common.network.error.NotAuthorizedError
import ua.mellevo.common.pagination.network.RootHeadNetModel
import ua.mellevo.data.transactions.net.model.TransactionNetModel
import ua.mellevo.data.transactions.net.source.TransactionsNetSource

@Single(binds = [TransactionsNetSource::class])
class TransactionsNetSourceImpl(
    @Named("jwt") httpClient: HttpClient,
) : BaseNetSource(httpClient), TransactionsNetSource {
    override suspend fun fetchTransactions(): RootHeadNetModel<TransactionNetModel> {
        return handleCall {
            url("purses/transactions")
        }
    }

    /**
     * Sends limit and offset as query parameters, e.g. limit=20, offset=40. fetchTransactions and
     * fetchFirstPage send the same path without them.
     */
    override suspend fun fetchPageOfTransactions(limit: Int, offset: Int): RootHeadNetModel<TransactionNetModel> {
        return handleCall {
            url("purses/transactions")
            parameter("limit", limit)
            parameter("offset", offset)
        }
    }

    override suspend fun fetchFirstPage(): RootHeadNetModel<TransactionNetModel> {
        return handleCall { url("purses/transactions") }
    }

    override suspend fun fetchPage(url: String): RootHeadNetModel<TransactionNetModel> {
        // Here url is the String parameter, so a full next-page link is used as given instead of
        // the relative path.
        return handleCall { url(url) }
    }

    // Executes a GET request and maps 401/403 to NotAuthorizedError, other failures to HttpFailure.
    private suspend inline fun <reified T> handleCall(block: HttpRequestBuilder.() -> Unit): T {
        val builder = HttpRequestBuilder().apply {
            block()
            // The method is set after block runs, so a caller's block cannot change the request
            // away from GET.
            method = HttpMethod.Get
        }
        val response = HttpStatement(builder, httpClient).execute()
        if (!response.status.isSuccess()) {
            val status = response.status
            // Auth failures are thrown directly and skip transformError.
            if (status == HttpStatusCode.Unauthorized || status == HttpStatusCode.Forbidden) {
                val authMessage = response.errorMessage()
                throw NotAuthorizedError(authMessage)
            }
            val message = response.errorMessage()
            // Other failures carry the request URL, status code, error text and headers, and are
            // rethrown in whatever form transformError returns.
            throw transformError(
                HttpFailure(
                    response.request.url.toString(),
                    response.status.value,
                    message,
                    response.headers.toMap(),
                ),
            )
        }
        // The reified T allows this check: String results come back as raw text, and anything else
        // is decoded by the client.
        return if (T::class == String::class) {
            response.bodyAsText() as T
        } else {
            response.body()
        }
    }
}
