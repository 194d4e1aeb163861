/*
 * Fetches the list of service-card services from the Mellevo API as a job that either returns a
 * list or reports a typed failure. The run method sends an authorized GET to scard/services,
 * parses the JSON body and converts each element of its results array into a ScardService.
 * getFailure turns whatever run threw into a GetScardServicesFailure. Every case except
 * NotAuthorized is also logged to the crash-reporting event first.
 */
package com.lanvovel.mellevo.io.scard.socarapi.impl

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.analytics.logCrashlyticsInternetConnectionErrorEvent
import com.lanvovel.mellevo.io.auth.sendAuthorizedMellevoApiRequest
import com.lanvovel.mellevo.io.scard.getservices.GetScardServicesFailure
import com.lanvovel.mellevo.model.scard.ScardService
import ic.android.storage.res.strings.getResString
import ic.base.throwables.IoException
import ic.base.throwables.NotAuthorizedException
import ic.base.throwables.UnableToParse
import ic.design.task.JobWithFailureAndProgress
import ic.design.task.executor.input.ExecutorJobInput
import ic.design.task.executor.input.InputExecutorJobWithFailure
import ic.interfaces.iterable.untyped.copyConvert
import ic.network.http.HttpException
import ic.struct.list.List
import ic.util.json.JsonObject

/**
 * The job takes Unit as input, so there is nothing to pass when it is started.
 */
val GetScardServicesFromMellevoApiJob : JobWithFailureAndProgress<ExecutorJobInput<Unit>, List<ScardService>, GetScardServicesFailure, Unit> = object : InputExecutorJobWithFailure<Unit, List<ScardService>, GetScardServicesFailure>() {

    @Throws(IoException::class, NotAuthorizedException::class, UnableToParse::class, HttpException::class)
    override fun run(input: Unit): List<ScardService> {

        // Todo: check internet connection
        val response = sendAuthorizedMellevoApiRequest(
            path = "scard/services"
        )
        // A body that is not valid JSON raises UnableToParse. An element with no id makes the !!
        // throw. name uses "name" if present, otherwise "service_name", otherwise an empty string.
        // logoUrl stays null when "logo" is absent.
        return JsonObject.parseOrThrowUnableToParse(response.bodyAsString)
            .getAsJsonArray("results")
            .copyConvert { scardService: JsonObject ->                      // Todo: may throw
                ScardService(
                    id = scardService.getAsInt64OrNull("id")!!,
                    name = (
                        scardService.getAsStringOrNull("name") ?:
                        scardService.getAsStringOrEmptyString("service_name")
                    ),
                    logoUrl = scardService.getAsStringOrNull("logo")
                )
            }
    }

    // Checked in order: NotAuthorized is returned without logging, IoException maps to
    // ConnectionFailure, and any other throwable maps to ServerError. That last case covers
    // HttpException, UnableToParse and errors from a missing id.
    override fun getFailure(thrown: Throwable): GetScardServicesFailure {
        return when (thrown) {
            is NotAuthorizedException -> GetScardServicesFailure.NotAuthorized
            is IoException -> {
                logCrashlyticsInternetConnectionErrorEvent(
                    "MellevoScardApi::GetScardServicesFromMellevoApiJob " + thrown.message
                )
                GetScardServicesFailure.ConnectionFailure
            }
            else -> {
                logCrashlyticsInternetConnectionErrorEvent(
                    "MellevoScardApi::GetScardServicesFromMellevoApiJob " + thrown.message
                )
                // The message shown to the user is the localized serverError resource, not the
                // thrown message.
                GetScardServicesFailure.ServerError(
                    getResString(R.string.serverError)
                )
            }
        }
    }
}
