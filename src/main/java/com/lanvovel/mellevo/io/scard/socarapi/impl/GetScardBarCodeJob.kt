/*
 * Fetches the card's QR code string from the authorized Mellevo API and turns any thrown error
 * into a GetScardBarCodeFailure. The job is one private instance, shared by every caller through
 * getGetScardBarCodeFromMellevoApiJob.
 */
package com.lanvovel.mellevo.io.scard.socarapi.impl

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.analytics.logCrashlyticsInternetConnectionErrorEvent
import com.lanvovel.mellevo.io.auth.sendAuthorizedMellevoApiRequest
import com.lanvovel.mellevo.io.scard.getscardbarcode.GetScardBarCodeFailure
import ic.android.storage.res.strings.getResString
import ic.base.throwables.IoException
import ic.base.throwables.NotAuthorizedException
import ic.design.task.JobWithFailureAndProgress
import ic.design.task.executor.input.ExecutorJobInput
import ic.design.task.executor.input.InputExecutorJobWithFailure
import ic.util.json.JsonObject

private val GetScardBarCodeFromMellevoApiJob: JobWithFailureAndProgress<ExecutorJobInput<Unit>, String, GetScardBarCodeFailure, Unit> =
    object : InputExecutorJobWithFailure<Unit, String, GetScardBarCodeFailure>() {

        // The body must be a JSON object with a string field "qr". A body that can't be parsed
        // throws, and getFailure's else branch reports it as a server error.
        override fun run(input: Unit) =
            JsonObject.parseOrThrowUnableToParse(
                sendAuthorizedMellevoApiRequest(
                    path = "scard/card/qr",
                ).bodyAsString
            ).getAsString("qr")

        // Branches are checked top to bottom. Authorization failures map without logging. I/O
        // errors are logged and become ConnectionFailure. Anything else is logged under the same
        // connection-error event and becomes a localized ServerError.
        override fun getFailure(thrown: Throwable): GetScardBarCodeFailure =
            when (thrown) {
                is NotAuthorizedException -> {
                    GetScardBarCodeFailure.NotAuthorized
                }
                is IoException -> {
                    logCrashlyticsInternetConnectionErrorEvent("MellevoScardApi::GetScardBarCodeFromMellevoApiJob ${thrown.message}")
                    GetScardBarCodeFailure.ConnectionFailure
                }
                else -> {
                    logCrashlyticsInternetConnectionErrorEvent("MellevoScardApi::GetScardBarCodeFromMellevoApiJob ${thrown.message}")
                    GetScardBarCodeFailure.ServerError(getResString(R.string.serverError))
                }
            }

    }

fun getGetScardBarCodeFromMellevoApiJob() = GetScardBarCodeFromMellevoApiJob
