/*
 * Loads the user's card from the authorized Mellevo API. It returns null when the server answers
 * 404; otherwise it builds a Scard from the response's number, available quantity and priority
 * service. Failures reuse the barcode job's GetScardBarCodeFailure type. The private job is
 * reached only through getGetScardFromMellevoApiJob.
 */
package com.lanvovel.mellevo.io.scard.socarapi.impl

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.analytics.logCrashlyticsInternetConnectionErrorEvent
import com.lanvovel.mellevo.analytics.logCrashlyticsSomethingWentWrongEvent
import com.lanvovel.mellevo.io.auth.sendAuthorizedMellevoApiRequest
import com.lanvovel.mellevo.io.scard.getscardbarcode.GetScardBarCodeFailure
import com.lanvovel.mellevo.model.scard.Scard
import com.lanvovel.mellevo.model.scard.ScardService
import ic.android.storage.res.strings.getResString
import ic.base.throwables.IoException
import ic.base.throwables.NotAuthorizedException
import ic.design.task.JobWithFailureAndProgress
import ic.design.task.executor.input.ExecutorJobInput
import ic.design.task.executor.input.InputExecutorJobWithFailure
import ic.network.http.HttpException
import ic.network.http.response.HttpResponse
import ic.util.json.JsonObject

private val GetScardFromMellevoApiJob: JobWithFailureAndProgress<ExecutorJobInput<Unit>, Scard?, GetScardBarCodeFailure, Unit> =
    object : InputExecutorJobWithFailure<Unit, Scard?, GetScardBarCodeFailure>() {

        override fun run(input: Unit): Scard? {
            val response = try {
                 sendAuthorizedMellevoApiRequest(
                    path = "scard/card",
                )
            }
            catch (e: HttpException) {
                // Every HTTP error is logged here, including the 404 that means there is no card.
                // Other statuses are rethrown and land in getFailure's else branch.
                logCrashlyticsSomethingWentWrongEvent("MellevoScardApi::GetScardFromMellevoApiJob ${e.message}")
                return if (e.response.statusCode == HttpResponse.STATUS_NOT_FOUND) {
                    null
                } else {
                    throw e
                }
            }
            // Only the request sits inside the try. Parse errors and missing fields below are
            // therefore not treated as a missing card and reach getFailure instead.
            val json = JsonObject.parseOrThrowUnableToParse(response.bodyAsString)
            // "available" and "service" must both be objects. A missing quantity gives a null
            // balance, while the service id is required by !!.
            val available = json.getAsJsonObject("available")
            val serviceJson = json.getAsJsonObject("service")
            // Fields the endpoint doesn't supply are fixed: the card counts as active, top-up is
            // off, and info and both names are null.
            return Scard(
                isActive = true,
                number = json.getAsString("number"),
                balanceInL = available.getAsInt32OrNull("quantity")?.toDouble(),
                priorityService = ScardService(
                    id = serviceJson.getAsInt64OrNull("id")!!,
                    name = serviceJson.getAsString("name"),
                    logoUrl = serviceJson.getAsStringOrNull("logo"),
                ),
                isTopupEnabled = false,
                info = null,
                firstName = null,
                lastName = null,
            )
        }

        // Same mapping as the barcode job, except that unexpected errors are logged with the
        // something-went-wrong event.
        override fun getFailure(thrown: Throwable): GetScardBarCodeFailure =
            when (thrown) {
                is NotAuthorizedException -> {
                    GetScardBarCodeFailure.NotAuthorized
                }
                is IoException -> {
                    logCrashlyticsInternetConnectionErrorEvent("MellevoScardApi::GetScardFromMellevoApiJob ${thrown.message}")
                    GetScardBarCodeFailure.ConnectionFailure
                }
                else -> {
                    logCrashlyticsSomethingWentWrongEvent("MellevoScardApi::GetScardFromMellevoApiJob ${thrown.message}")
                    GetScardBarCodeFailure.ServerError(getResString(R.string.serverError))
                }
            }

    }

fun getGetScardFromMellevoApiJob() = GetScardFromMellevoApiJob
