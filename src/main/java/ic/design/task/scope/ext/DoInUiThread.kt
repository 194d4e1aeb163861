package ic.design.task.scope.ext

import ic.design.task.Task
import ic.design.task.scope.TaskScope

inline fun TaskScope.doInUiThread(
    crossinline action: () -> Unit
) {
    if (isOpen) {
        // A wrapper task is registered before posting, so the callback always finds it to
        // unregister, and closing the scope cancels the posted task once doInUiThread returned it.
        var task: Task? = null
        val wrapperTask = object : Task {
            override fun cancel() {
                task?.cancel()
            }
        }
        notifyTaskStarted(wrapperTask)
        task = ic.parallel.funs.doInUiThread {
            // Unregistered first, so the scope drops the task even if the action throws.
            notifyTaskFinished(wrapperTask)
            // Rechecked because the scope may close between posting and running.
            if (isOpen) action()
        }
    }
}


@Deprecated(message = "Use doInUiThread")
inline fun TaskScope.doCallback(crossinline action: () -> Unit) = doInUiThread(action)

@Deprecated(message = "Use doInUiThread")
inline fun TaskScope.callback(crossinline action: () -> Unit) = doInUiThread(action)
