/*
 * Tells the Mellevo API which service card is the priority one, as a job with a typed failure
 * result. run sends an authorized PUT to scard/services/priority. The response is not read, so
 * success means only that no exception was thrown. getFailure maps thrown errors in the same way
 * as the services-list job: NotAuthorized, ConnectionFailure, or ServerError with the localized
 * serverError text. The last two are logged first.
 */
package com.lanvovel.mellevo.io.scard.socarapi.impl

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.analytics.logCrashlyticsInternetConnectionErrorEvent
import com.lanvovel.mellevo.io.auth.sendAuthorizedMellevoApiRequest
import com.lanvovel.mellevo.io.scard.setpriorityservice.SetPriorityServiceFailure
import com.lanvovel.mellevo.model.scard.ScardService
import ic.android.storage.res.strings.getResString
import ic.base.throwables.IoException
import ic.base.throwables.NotAuthorizedException
import ic.design.task.JobWithFailureAndProgress
import ic.design.task.executor.input.ExecutorJobInput
import ic.design.task.executor.input.InputExecutorJobWithFailure
import ic.network.http.HttpException
import ic.util.json.JsonObject

val SetPriorityServiceToMellevoApiJob : JobWithFailureAndProgress<ExecutorJobInput<ScardService>, Unit, SetPriorityServiceFailure, Unit> = object : InputExecutorJobWithFailure<ScardService, Unit, SetPriorityServiceFailure>() {

    @Throws(IoException::class, NotAuthorizedException::class, HttpException::class)
    override fun run(input: ScardService) {
        // Only the service id reaches the server; the body is {"priority_service": id}, and name
        // and logo are not sent.
        val service = input

        // Todo: check internet connection
        sendAuthorizedMellevoApiRequest(
            method = "PUT",
            path = "scard/services/priority",
            bodyJson = JsonObject(
                ("priority_service" to service.id)
            )
        )
    }

    // NotAuthorized is matched before IoException and is not logged. Every other throwable,
    // HttpException included, becomes a ServerError.
    override fun getFailure(thrown: Throwable): SetPriorityServiceFailure {
        return when (thrown) {
            is NotAuthorizedException -> SetPriorityServiceFailure.NotAuthorized
            is IoException -> {
                logCrashlyticsInternetConnectionErrorEvent(
                    "MellevoScardApi::SetPriorityServiceToMellevoApiJob " + thrown.message
                )
                SetPriorityServiceFailure.ConnectionFailure
            }
            else -> {
                logCrashlyticsInternetConnectionErrorEvent(
                    "MellevoScardApi::SetPriorityServiceToMellevoApiJob " + thrown.message
                )
                SetPriorityServiceFailure.ServerError(
                    getResString(R.string.serverError)
                )
            }
        }
    }
}
