/*
 * Downloads card transactions between the input's from and to times and converts each JSON entry
 * into a ScardTransaction. run formats both bounds as URL parameters, parses the array and turns a
 * 404 into an empty list. Every other exception escapes to getFailure, which maps it to a
 * GetScardHistoryFailure. Only the private job instance is exposed, through
 * getGetScardHistoryFromMellevoApiJob.
 */
package com.lanvovel.mellevo.io.scard.socarapi.impl

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.analytics.logCrashlyticsInternetConnectionErrorEvent
import com.lanvovel.mellevo.io.auth.sendAuthorizedMellevoApiRequest
import com.lanvovel.mellevo.io.scard.getscardhistory.GetScardHistoryFailure
import com.lanvovel.mellevo.io.scard.getscardhistory.GetScardHistoryInput
import com.lanvovel.mellevo.model.scard.transaction.ScardTransaction
import ic.android.storage.res.strings.getResString
import ic.base.throwables.IoException
import ic.base.throwables.NotAuthorizedException
import ic.base.throwables.UnableToParse
import ic.design.task.JobWithFailureAndProgress
import ic.design.task.executor.input.ExecutorJobInput
import ic.design.task.executor.input.InputExecutorJobWithFailure
import ic.interfaces.iterable.ext.forEach
import ic.interfaces.iterable.untyped.copyConvert
import ic.network.http.HttpException
import ic.network.http.response.HttpResponse
import ic.struct.list.List
import ic.struct.list.empty.EmptyList
import ic.struct.list.fromarray.ListFromArray
import ic.struct.map.countable.CountableMap
import ic.util.json.JsonArray
import ic.util.json.JsonObject
import ic.util.log.LogLevel
import ic.util.log.Logger
import ic.util.text.date.formatDate
import ic.util.text.date.parseDateOrThrowUnableToParse
import ic.util.time.Time
import ic.util.time.ext.asJavaDate
import ic.base.throwables.Break
import java.util.Locale

private val GetScardHistoryFromMellevoApiJob: JobWithFailureAndProgress<ExecutorJobInput<GetScardHistoryInput>, List<ScardTransaction>, GetScardHistoryFailure, Unit> =
    object : InputExecutorJobWithFailure<GetScardHistoryInput, List<ScardTransaction>, GetScardHistoryFailure>() {

        override fun run(input: GetScardHistoryInput): List<ScardTransaction> = with(input) {
            try {
                // Both bounds are sent at minute precision with a numeric zone offset such as
                // "+0200", formatted in a locale-neutral form with ASCII digits.
                val jsonArray = JsonArray.parseOrThrowUnableToParse(
                    sendAuthorizedMellevoApiRequest(
                        path = "scard/transactions",
                        urlParams = CountableMap(
                            "from_date" to from.asJavaDate.formatDate("yyyy-MM-dd'T'HH:mmZ", Locale.ROOT, false),
                            "to_date" to to.asJavaDate.formatDate("yyyy-MM-dd'T'HH:mmZ", Locale.ROOT, false),
                        )
                    ).bodyAsString
                )
                // copyConvert applies the lambda to each array element. An exception from any
                // single entry aborts the whole list and reaches getFailure.
                return jsonArray.copyConvert { transactionJson: JsonObject ->
                    val time = transactionJson.getAsString("date").let { timeString ->
                        val locale = Locale("uk", "UA")
                        // time stays null unless a pattern parses. A string with a trailing zone
                        // offset matches the first pattern. One without an offset fails the first
                        // pattern and falls back to the second.
                        var time: Time? = null
                        // Tries each pattern in turn; Break stops the iteration at the first match
                        ListFromArray(arrayOf("yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm:ss")).forEach { pattern: String ->
                            try {
                                time = Time(timeString.parseDateOrThrowUnableToParse(pattern, locale))
                                throw Break
                            }
                            catch (_: UnableToParse) { }
                        }
                        // When no pattern matched, the entry fails with the offending string
                        // instead of producing a transaction without a time.
                        if (time == null) {
                            throw UnableToParse("Unable to parse time: \"$timeString\"")
                        }
                        // time is a local var captured and assigned inside a lambda, so Kotlin
                        // can't smart-cast it and the !! is needed even after the null check.
                        time!!
                    }
                    // quantity and amount are required, and a missing value throws
                    // NullPointerException through !!. is_countable is read without a default,
                    // whereas is_mellevo falls back to false.
                    val quantity = transactionJson.getAsBigDecimalOrNull("quantity")!!
                    ScardTransaction(
                        time = time,
                        fuelAmountL = quantity,
                        costUah = transactionJson.getAsBigDecimalOrNull("amount")!!,
                        name = transactionJson.getAsStringOrEmptyString("name"),
                        logoUrl = transactionJson.getAsStringOrNull("logo"),
                        issuerName = transactionJson.getAsStringOrNull("issuer_name"),
                        issuerAddress = transactionJson.getAsStringOrNull("address"),
                        isMellevo = transactionJson.getAsBooleanOr("is_mellevo") { false },
                        isCount = transactionJson.getAsBoolean("is_countable"),
                    )
                }
            }
            catch (httpException: HttpException) {
                // This logging happens before the status check, so a 404 that yields an empty list
                // is also recorded.
                logCrashlyticsInternetConnectionErrorEvent("MellevoScardApi::GetScardHistoryFromMellevoApiJob ${httpException.message}")
                // Only 404 means "no transactions". Any other HTTP status is rethrown and reaches
                // getFailure's HttpException branch.
                return if (httpException.response.statusCode == HttpResponse.STATUS_NOT_FOUND) {
                    EmptyList
                } else {
                    throw httpException
                }
            }
        }

        override fun getFailure(thrown: Throwable): GetScardHistoryFailure =
            when (thrown) {
                is NotAuthorizedException -> {
                    GetScardHistoryFailure.NotAuthorized
                }
                is IoException -> {
                    logCrashlyticsInternetConnectionErrorEvent("MellevoScardApi::GetScardHistoryFromMellevoApiJob ${thrown.message}")
                    GetScardHistoryFailure.ConnectionFailure
                }
                is HttpException -> {
                    // Rethrown HTTP errors were already logged in run, so this branch only maps to
                    // a localized server error.
                    GetScardHistoryFailure.ServerError(getResString(R.string.serverError))
                }
                else -> {
                    // Anything else, such as parse failures or the NullPointerException from a
                    // missing required field, goes to the global logger at error level when that
                    // level is enabled, not to the connection-error event.
                    val global = Logger.global
                    if (global.isLogLevelEnabled(LogLevel.Error)) {
                        global.implementLog(LogLevel.Error, "GetScardHistoryFromMellevoApiJob", thrown)
                    }
                    GetScardHistoryFailure.ServerError(getResString(R.string.serverError))
                }
            }

    }

fun getGetScardHistoryFromMellevoApiJob() = GetScardHistoryFromMellevoApiJob
