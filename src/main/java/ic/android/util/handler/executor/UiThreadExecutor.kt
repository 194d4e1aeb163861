/*
 * Runs actions on the main thread. If the caller is already on it, the action runs directly.
 * Otherwise the action is posted to globalHandler, and the caller gets a Stoppable that can cancel
 * it before it starts. A Mutex keeps the posted run and the cancel apart, so the isCanceled check
 * and action.run cannot interleave with the flag being set.
 */
package ic.android.util.handler.executor

import ic.android.app.thisApp
import ic.android.util.handler.globalHandler
import ic.base.throwables.NotNeededException
import ic.ifaces.action.Action
import ic.ifaces.executor.Executor
import ic.ifaces.stoppable.Stoppable
import ic.parallel.mutex.Mutex

object UiThreadExecutor: Executor, ic.interfaces.executor.Executor {

    /** The same executor where an ic.interfaces executor is asked for. */
    override fun execute(action: ic.interfaces.action.Action): ic.interfaces.stoppable.Stoppable? {
        // A null result means the action already ran on the calling thread, so there is nothing to
        // stop.
        val stoppable = execute(Action { action.run() }) ?: return null
        return object: ic.interfaces.stoppable.Stoppable {
            override fun stopOrThrowNotNeeded() = stoppable.stopNonBlockingOrThrowNotNeeded()
        }
    }

    override fun execute(action: Action): Stoppable? {

        if (thisApp.mainLooper.thread == Thread.currentThread()) {
            action.run()
            return null
        }

        val mutex = Mutex()

        var isCanceled = false

        globalHandler.post {
            mutex.seize()
            try {
                if (isCanceled) { } else action.run()
            } finally {
                mutex.release()
            }
        }

        return object: Stoppable {

            @Throws(NotNeededException::class)
            override fun stopNonBlockingOrThrowNotNeeded() {
                mutex.seize()
                try {
                    // Only the first stop succeeds; every later stop throws NotNeededException.
                    if (isCanceled) throw NotNeededException else isCanceled = true
                } finally {
                    mutex.release()
                }
            }

            override fun waitFor() {
            }

        }
    }


}
