/*
 * Implements the charity API on top of the authorized backend request helpers. getProjects fetches
 * the project list, turns each JSON entry into a CharityProject and drops entries that fail,
 * reporting failures to Crashlytics. getProject reuses that list and picks one entry by id, so it
 * sends the same request. createOrder posts synchronously and builds a PayableOrder from the
 * returned id, and no state is kept between calls.
 */
package com.lanvovel.mellevo.io.charity

import android.text.Html

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.analytics.logCrashlyticsInternetConnectionErrorEvent
import com.lanvovel.mellevo.io.analytics.logCrashlyticsSomethingWentWrongEvent
import com.lanvovel.mellevo.io.impl.socarapi.sendAuthorizedMellevoApiRequest
import com.lanvovel.mellevo.io.impl.socarapi.sendAuthorizedMellevoApiRequestWithLambdas
import com.lanvovel.mellevo.model.CharityProject
import com.lanvovel.mellevo.model.payment.PayableOrder
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.android.storage.res.getResString
import ic.base.escape.skippable.Skip
import ic.base.throwables.IoException
import ic.base.throwables.MessageException
import ic.base.throwables.UnableToParseException
import ic.ifaces.cancelable.Cancelable
import ic.network.http.HttpException
import ic.struct.list.List
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.default_.DefaultEditableList
import ic.util.code.json.JsonArray
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsBooleanOrNull
import ic.util.code.json.ext.getAsIntOrNull
import ic.util.code.json.ext.getAsJsonArrayOrNull
import ic.util.code.json.ext.getAsLongOrNull
import ic.util.code.json.ext.getAsStringOrNull
import ic.util.code.json.ext.parseOrThrow

import ua.mellevo.common.network.error.NotAuthorizedError

object WebCharityApi: CharityApi {

    /**
     * Network and HTTP failures are logged to Crashlytics before the matching callback runs, while
     * not-authorized is passed through unlogged. HTTP errors and unparsable bodies both reach
     * onServerError with the same localized serverError text, so the caller cannot tell them
     * apart.
     */
    override fun getProjects(
        onNetworkFailure: () -> Unit,
        onNotAuthorized: () -> Unit,
        onServerError: (String) -> Unit,
        onSuccess: (List<CharityProject>) -> Unit
    ): Cancelable? {
        return sendAuthorizedMellevoApiRequestWithLambdas(
            path = "blago/projects",
            onNetworkFailure = {
                logCrashlyticsInternetConnectionErrorEvent("WebCharityApi::getProjects")
                onNetworkFailure()
            },
            onNotAuthorized = onNotAuthorized,
            onHttpError = { response ->
                logCrashlyticsSomethingWentWrongEvent("WebCharityApi::getProjects ${response.bodyAsString}")
                onServerError(getResString(R.string.serverError))
            },
            onSuccess = { response ->
                val json = try {
                    // The body must be a JSON object; a top-level array or malformed text lands in
                    // the catch below.
                    JsonObject.parseOrThrow(response.bodyAsString)
                } catch (error: UnableToParseException) {
                    logCrashlyticsSomethingWentWrongEvent("WebCharityApi::getProjects ${error.message} ${response.bodyAsString}")
                    onServerError(getResString(R.string.serverError))
                    // Leaves the success lambda early, so onSuccess is not called after
                    // onServerError.
                    return@sendAuthorizedMellevoApiRequestWithLambdas
                }
                val array = json.getAsJsonArrayOrNull("results") ?: JsonArray()
                val todos: EditableList<CharityProject> = DefaultEditableList()
                for (index in 0L until array.length) {
                    // An absent "results" key gives an empty array, so onSuccess then receives an
                    // empty list rather than an error.
                    val item = array[index]
                    // Skip or a runtime exception from an item is caught, and then just that item
                    // is dropped while the rest are still parsed. This covers a
                    // non-object entry, a missing "id", "is_info" or "is_finished", or a missing
                    // "total_amount" on a non-info project.
                    try {
                        // A failed cast throws ClassCastException, and each !! below throws
                        // NullPointerException; both are runtime exceptions caught below.
                        val todoJson = item as JsonObject
                        // Arguments are evaluated in the order written, so a missing "is_info"
                        // fails at collectedUah even for a finished project. shortDescription
                        // falls back to the description with its HTML stripped, e.g. "<p>Help</p>"
                        // gives "Help". Mode checks is_finished first, so a finished info project
                        // is Finished.
                        todos.add(
                            CharityProject(
                                id = todoJson.getAsLongOrNull("id") ?: throw IllegalArgumentException("'id' must be not null"),
                                title = todoJson.getAsStringOrNull("name").orEmpty(),
                                shortDescription = todoJson.getAsStringOrNull("short") ?: Html.fromHtml(
                                    todoJson.getAsStringOrNull("description").orEmpty(),
                                ).toString(),
                                descriptionHtml = todoJson.getAsStringOrNull("description").orEmpty(),
                                iconImageUrl = todoJson.getAsStringOrNull("thumbnail"),
                                coverImageUrl = todoJson.getAsStringOrNull("image"),
                                collectedUah = if (todoJson.getAsBooleanOrNull("is_info")!!) null else todoJson.getAsIntOrNull("total_amount")!!,
                                wantedUah = todoJson.getAsIntOrNull("budget"),
                                mode =
                                if (todoJson.getAsBooleanOrNull("is_finished")!!)
                                    CharityProject.Mode.Finished
                                else if (todoJson.getAsBooleanOrNull("is_info")!!)
                                    CharityProject.Mode.Info
                                else CharityProject.Mode.Active
                            )
                        )
                    } catch (skip: Skip) {
                        // A skipped project is reported and the rest are still parsed
                        Firebase.crashlytics.recordException(skip)
                    } catch (error: RuntimeException) {
                        // A malformed project is reported and the rest are still parsed
                        Firebase.crashlytics.recordException(error)
                    }
                }
                onSuccess(todos)
            }
        )
    }

    /**
     * There is no single-project request here: the whole list is fetched through getProjects and
     * scanned. A project dropped there as malformed is therefore reported through onNoSuchProject,
     * not as a server error.
     */
    override fun getProject(
        projectId: Long,
        onNetworkFailure: () -> Unit,
        onNotAuthorized: () -> Unit,
        onServerError: (String) -> Unit,
        onNoSuchProject: () -> Unit,
        onSuccess: (CharityProject) -> Unit
    ): Cancelable? {
        // The failure callbacks pass straight through, so a network failure is logged once, inside
        // getProjects, and the returned Cancelable belongs to that list request.
        return getProjects(
            onNetworkFailure = { onNetworkFailure() },
            onNotAuthorized = onNotAuthorized,
            onServerError = onServerError,
            onSuccess = { projects ->
                var project: CharityProject? = null
                for (index in 0L until projects.length) {
                    val candidate = projects[index]
                    // The first project with a matching id wins; any later duplicates are ignored.
                    if (candidate.id == projectId) {
                        project = candidate
                        break
                    }
                }
                if (project == null) {
                    onNoSuchProject()
                } else {
                    onSuccess(project)
                }
            }
        )
    }

    @Throws(
        IoException::class,
        HttpException::class,
        NotAuthorizedError::class,
        MessageException::class,
        UnableToParseException::class,
        InterruptedException::class
    )
    /**
     * Blocks until the POST returns. UnableToParseException comes from parsing the reply, and a
     * reply without a numeric "id" throws IllegalArgumentException.
     */
    override fun createOrder(
        charityProject: CharityProject,
        amountUah: Int
    ): PayableOrder {
        // With project 7 and an amount of 150, the body is {"project": 7, "amount": 150}.
        val response = sendAuthorizedMellevoApiRequest(
            path = "orders/blago",
            method = "POST",
            bodyJson = JsonObject(
                "project" to charityProject.id,
                "amount" to amountUah
            )
        )
        // Only the id is read from the reply; the amount is the argument widened to Double, so 150
        // becomes 150.0.
        return PayableOrder(
            id = JsonObject.parseOrThrow(response.bodyAsString).getAsLongOrNull("id")
                ?: throw IllegalArgumentException("'id' must be not null"),
            amountUah = amountUah.toDouble()
        )
    }
}
