package ic.design.task.scope.ext

import ic.design.task.Task
import ic.design.task.scope.TaskScope

inline fun TaskScope.doInUiThread(
    crossinline action: () -> Unit
) {
    if (isOpen) {
        // Task stays null until doInUiThread returns. A callback that runs earlier skips
        // notifyTaskFinished.
        var task: Task? = null
        task = ic.parallel.funs.doInUiThread {
            task?.let { notifyTaskFinished(it) }
            // Rechecked because the scope may close between posting and running.
            if (isOpen) action()
        }
        task?.let { notifyTaskStarted(it) }
    }
}


@Deprecated(message = "Use doInUiThread")
inline fun TaskScope.doCallback(crossinline action: () -> Unit) {
    if (isOpen) {
        var task: Task? = null
        task = ic.parallel.funs.doInUiThread {
            task?.let { notifyTaskFinished(it) }
            if (isOpen) action()
        }
        task?.let { notifyTaskStarted(it) }
    }
}

@Deprecated(message = "Use doInUiThread")
inline fun TaskScope.callback(crossinline action: () -> Unit) {
    if (isOpen) {
        var task: Task? = null
        task = ic.parallel.funs.doInUiThread {
            task?.let { notifyTaskFinished(it) }
            if (isOpen) action()
        }
        task?.let { notifyTaskStarted(it) }
    }
}
