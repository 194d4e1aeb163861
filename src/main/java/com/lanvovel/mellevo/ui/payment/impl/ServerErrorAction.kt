/*
 * Extracts the message field from an HTTP error body and hands it to the server-error callback on
 * the UI thread.
 */
package com.lanvovel.mellevo.ui.payment.impl

import ic.base.throwables.UnableToParseException
import ic.design.task.Task
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action
import ic.network.http.HttpException
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsStringOrNull
import ic.util.code.json.ext.parseOrThrow

import kotlin.jvm.internal.Ref

internal class ServerErrorAction(
    private val scope: TaskScope,
    private val t: HttpException,
    private val onServerError: (errorMessage: String?) -> Unit,
    private val task: Ref.ObjectRef<Task?>,
) : Action {
    override fun run() {
        task.element?.let(scope::notifyTaskFinished)
        if (scope.isOpen) onServerError(
            (try {
                // Example: a body of {"message":"Declined"} yields Declined, while a body that is
                // not JSON or has no string message yields null.
                JsonObject.parseOrThrow(t.response.bodyAsString)
            } catch (t: UnableToParseException) {
                null
            })?.let { jsonObject ->
                jsonObject.getAsStringOrNull("message")
            }
        )
    }
}
