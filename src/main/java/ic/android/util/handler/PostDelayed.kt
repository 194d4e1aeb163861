/*
 * Schedules an action on globalHandler after a delay and returns a cancellable Task, or null for
 * Long.MAX_VALUE; the Milliseconds overload passes delay.data.
 */
package ic.android.util.handler

import Milliseconds
import ic.design.task.Task

fun postDelayed(
    delayInMs: Long,
    onCancel: () -> Unit = {},
    action: () -> Unit
): Task? {

    // Long.MAX_VALUE means "never"
    if (delayInMs == Long.MAX_VALUE)
        return null

    // A zero or negative delay posts at once; this Task's cancel only sets the flag and never
    // calls onCancel.
    if (delayInMs <= 0L) {
        var isCanceled = false
        globalHandler.post(object : Runnable { override fun run() {
            if (!isCanceled) action()
        }})
        return object : Task {
            override fun cancel() {
                isCanceled = true
            }
        }
    }

    var isCanceled = false

    val runnable = object : Runnable { override fun run() {
        if (!isCanceled) action()
    }}

    globalHandler.postDelayed(runnable, delayInMs)

    return object : Task {
        override fun cancel() {
            isCanceled = true
            globalHandler.removeCallbacks(runnable)
            onCancel()
        }
    }
}

fun postDelayed(
    delay: Milliseconds,
    onCancel: () -> Unit = {},
    action: () -> Unit
): Task? = postDelayed(
    delayInMs = delay.data,
    onCancel = onCancel,
    action = action
)
