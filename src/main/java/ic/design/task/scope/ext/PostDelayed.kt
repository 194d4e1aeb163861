/*
 * Schedules an action on a shared handler and registers a cancellable task in the scope until the
 * action runs. A delay of Long.MAX_VALUE or Duration.INFINITE schedules nothing. A zero or
 * negative delay posts at once, and a positive delay posts a runnable that can be removed. The
 * callback checks the cancel flag, then unregisters the task and runs the action.
 */
package ic.design.task.scope.ext

import ic.android.util.handler.globalHandler
import ic.design.task.Task
import ic.design.task.scope.TaskScope
import kotlin.time.Duration

inline fun TaskScope.postDelayed(
    delayInMs: Long,
    crossinline action: () -> Unit
) {
    // The task is filled in only after scheduling, so the callback reads it through this variable
    // with task?.let.
    var task: Task? = null
    if (delayInMs == Long.MAX_VALUE) {
        return
    }
    else if (delayInMs <= 0L) {
        var isCanceled = false
        globalHandler.post {
            if (!isCanceled) {
                task?.let { notifyTaskFinished(it) }
                action()
            }
        }
        val postTask = object : Task {
            // Cancelling only sets the flag, so the queued callback still runs but does nothing.
            // The delayed branch also removes its runnable.
            override fun cancel() {
                isCanceled = true
            }
        }
        task = postTask
        notifyTaskStarted(postTask)
    } else {
        var isCanceled = false
        val runnable = Runnable {
            if (!isCanceled) {
                task?.let { notifyTaskFinished(it) }
                action()
            }
        }
        globalHandler.postDelayed(runnable, delayInMs)
        val postTask = object : Task {
            override fun cancel() {
                isCanceled = true
                globalHandler.removeCallbacks(runnable)
            }
        }
        task = postTask
        notifyTaskStarted(postTask)
    }
}


inline fun TaskScope.postDelayed(
    delay: Duration,
    crossinline action: () -> Unit
) {
    var task: Task? = null
    if (delay == Duration.INFINITE) {
        return
    }
    else if (delay <= Duration.ZERO) {
        var isCanceled = false
        globalHandler.post {
            if (!isCanceled) {
                task?.let { notifyTaskFinished(it) }
                action()
            }
        }
        val postTask = object : Task {
            override fun cancel() {
                isCanceled = true
            }
        }
        task = postTask
        notifyTaskStarted(postTask)
    } else {
        var isCanceled = false
        val runnable = Runnable {
            if (!isCanceled) {
                task?.let { notifyTaskFinished(it) }
                action()
            }
        }
        // inWholeMilliseconds truncates, so a delay of 1.9 ms is posted as 1 ms.
        globalHandler.postDelayed(runnable, delay.inWholeMilliseconds)
        val postTask = object : Task {
            override fun cancel() {
                isCanceled = true
                globalHandler.removeCallbacks(runnable)
            }
        }
        task = postTask
        notifyTaskStarted(postTask)
    }
}
