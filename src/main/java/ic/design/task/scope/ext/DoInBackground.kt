/*
 * Runs an action on a new thread with its own child scope, and registers one task in the calling
 * scope while that thread runs. Cancelling the task stops the thread, logging the case where
 * stopping is not needed, and closes the child scope. Closing the child scope cancels whatever the
 * action started through it. When the action ends, the task is unregistered on the UI thread.
 */
package ic.design.task.scope.ext

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.base.throwables.NotNeededException
import ic.design.task.Task
import ic.design.task.scope.CloseableTaskScope
import ic.design.task.scope.TaskScope
import ic.parallel.thread.Thread

fun TaskScope.doInBackground (action: TaskScope.() -> Unit) {
    // The task is assigned before the thread starts. The finally block reads it inside
    // doInUiThread.
    lateinit var task: Task
    val scope = CloseableTaskScope()
    val thread = object : Thread() {
        override fun toDoInBackground() {
            try { action(scope) } finally {
                ic.parallel.funs.doInUiThread { notifyTaskFinished(task) }
            }
        }
    }
    val backgroundTask : Task = object : Task {
        override fun cancel() {
            try { thread.stopNonBlockingOrThrowNotNeeded() } catch (ex: NotNeededException) {
                Firebase.crashlytics.recordException(ex)
            }
            scope.close()
        }
    }
    task = backgroundTask
    notifyTaskStarted(backgroundTask)
    // If the thread refuses to start, the task is unregistered before the exception is raised, so
    // the scope does not keep it.
    try { thread.startBlockingOrThrowNotNeeded() } catch (ex: NotNeededException) {
        notifyTaskFinished(backgroundTask)
        throw RuntimeException("Service is already started")
    }
}

@Deprecated(message = "Use doInBackground()")
fun TaskScope.inBackground (action: TaskScope.() -> Unit) = doInBackground(action)
