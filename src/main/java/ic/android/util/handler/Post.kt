/*
 * Posts an action to globalHandler and returns a Task whose cancel sets a flag that the runnable
 * checks, so a cancelled action is skipped when it runs.
 */
package ic.android.util.handler

import ic.design.task.Task
import ic.ifaces.action.Action

fun post(action: () -> Unit): Task {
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

fun post(action: Action): Task {
    var isCanceled = false
    globalHandler.post(object : Runnable { override fun run() {
        if (!isCanceled) action.run()
    }})
    return object : Task {
        override fun cancel() {
            isCanceled = true
        }
    }
}
