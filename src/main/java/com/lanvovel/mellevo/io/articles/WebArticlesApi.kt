/*
 * Loads one article by id from the "promos/" path through the authorized API request helper and
 * turns the result into an Article. Network failures and HTTP errors are recorded in Crashlytics
 * before the matching callback runs, and HTTP errors reach the caller as the localized
 * server-error string. A body that is not JSON or has a bad date is logged and reported the same
 * way, and in that case onSuccess is not called.
 */
package com.lanvovel.mellevo.io.articles

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.analytics.logCrashlyticsInternetConnectionErrorEvent
import com.lanvovel.mellevo.analytics.logCrashlyticsSomethingWentWrongEvent
import com.lanvovel.mellevo.io.auth.sendAuthorizedMellevoApiRequest
import com.lanvovel.mellevo.model.articles.Article

import ic.android.storage.res.strings.getResString
import ic.base.throwables.UnableToParse
import ic.interfaces.cancelable.Cancelable
import ic.util.json.JsonObject
import ic.util.log.LogLevel
import ic.util.log.Logger
import ic.util.text.date.parseDateOrThrowUnableToParse
import ic.util.time.Time

import java.util.Locale

object WebArticlesApi {

    fun getArticleById(
        id: Long,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (message: String) -> Unit,
        onNoSuchArticle: () -> Unit,
        onSuccess: (article: Article) -> Unit,
    ): Cancelable? {
        // Returns the helper's Cancelable as is. It is nullable, so a caller cannot always cancel
        // the request.
        return sendAuthorizedMellevoApiRequest(
            onFinish = onFinish,
            onNotAuthorized = onNotAuthorized,
            onNetworkFailure = {
                logCrashlyticsInternetConnectionErrorEvent("WebArticlesApi::getArticleById")
                onNetworkFailure()
            },
            path = "promos/" + id,
            onHttpError = { response ->
                logCrashlyticsSomethingWentWrongEvent(response.bodyAsString)
                onServerError(getResString(R.string.serverError))
            },
            onSuccess = { response ->
                val getResponse = try {
                    // If the body does not parse, it is logged, onServerError gets the generic
                    // message and the lambda returns without building an Article.
                    JsonObject.parseOrThrowUnableToParse(response.bodyAsString)
                } catch (e: UnableToParse) {
                    val logger = Logger.global
                    val level: LogLevel = LogLevel.Warning
                    // The level is checked first so the log text is only built when warnings are
                    // enabled.
                    if (logger.isLogLevelEnabled(level)) {
                        logger.implementLog(level, "WebArticlesApi", "getArticleById response: " + response.bodyAsString)
                    }
                    logCrashlyticsSomethingWentWrongEvent("WebArticlesApi::getArticleById " + e.message + " : " + response.bodyAsString)
                    onServerError(getResString(R.string.serverError))
                    // The labelled return only leaves this onSuccess lambda. It does not end the
                    // request.
                    return@sendAuthorizedMellevoApiRequest
                }
                onSuccess(
                    Article(
                        id = id,
                        date = getResponse.getAsStringOrNull("start_show_date")?.let {
                            try {
                                // The value must be a year, month and day separated by hyphens. It
                                // is parsed with the device's default locale.
                                Time(parseDateOrThrowUnableToParse(it, "yyyy-MM-dd", Locale.getDefault()))
                            } catch (e: UnableToParse) {
                                // A malformed date is reported through onServerError, and onSuccess
                                // is not called.
                                onServerError(getResString(R.string.serverError))
                                // Because the return comes before Article is built, a bad date
                                // stops onSuccess from running.
                                return@sendAuthorizedMellevoApiRequest
                            }
                        },
                        title = getResponse["name"] as String? ?: "",
                        bodyHtml = getResponse["description"] as String? ?: "",
                        coverImageUrl = getResponse["image"] as String?,
                    )
                )
            },
        )
    }

}
