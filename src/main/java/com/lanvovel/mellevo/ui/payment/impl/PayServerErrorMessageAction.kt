/*
 * Turns an HTTP error into a server error callback on the UI thread. It finishes its own task
 * first. Then, while the scope is open, it passes along the error body's "message" string.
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

internal class PayServerErrorMessageAction(
    private val taskRef: Ref.ObjectRef<Task?>,
    private val scope: TaskScope,
    private val onServerError: (String?) -> Unit,
    private val exception: HttpException,
) : Action {

    override fun run() {
        taskRef.element?.let { task ->
            scope.notifyTaskFinished(task)
        }
        if (scope.isOpen) {
            val bodyAsString = exception.response.bodyAsString
            onServerError(
                try {
                    // The result is null when the body is not JSON or has no string "message". For
                    // example, {"message":"Declined"} passes "Declined", while plain text passes
                    // null.
                    JsonObject.parseOrThrow(bodyAsString).getAsStringOrNull("message")
                } catch (e: UnableToParseException) {
                    null
                }
            )
        }
    }

}
