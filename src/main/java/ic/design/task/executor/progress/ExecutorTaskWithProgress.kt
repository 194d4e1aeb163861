/*
 * Runs a job on one executor and posts its progress, failure or success to a callback executor,
 * with one mutex shared by every posted callback and by cancellation. The job gets a progress
 * callback; each report, and the final outcome, is posted as its own action. Each action checks
 * the shared canceled flag under the mutex before calling user code, so once cancel has run, no
 * callback fires. The caller gets a Task whose cancel sets that flag and asks the executor's
 * stoppable to stop, or null if the outcome was already delivered.
 */
package ic.design.task.executor.progress

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.base.throwables.NotNeededException
import ic.design.task.Task
import ic.design.task.callback.progress.BaseProgressCallback
import ic.design.task.callback.progress.ProgressCallback
import ic.ifaces.action.Action
import ic.ifaces.executor.Executor
import ic.ifaces.executor.defaultCallbackExecutor
import ic.ifaces.executor.defaultTaskExecutor
import ic.parallel.mutex.Mutex
import ua.mellevo.common.log.logInfo

/**
 * Returns null when the success or failure callbacks already ran before execute returned;
 * otherwise returns a cancellable Task. The default onThrown rethrows the error on the callback
 * executor.
 */
fun <Result, Progress : Any> ExecutorTask(
    executor: Executor = defaultTaskExecutor,
    callbackExecutor: Executor = defaultCallbackExecutor,
    run: (progressCallback: ProgressCallback<Progress>) -> Result,
    isProgressEnabled: () -> Boolean = { true },
    onProgress: (progress: Progress) -> Unit,
    onFinish: () -> Unit = {},
    onThrown: (Throwable) -> Unit = { throw it },
    onSuccess: (Result) -> Unit
) : Task? {
    // Holding this mutex makes checking isCanceled and calling a callback one step with respect to
    // cancel, so a callback cannot start after cancel has set the flag.
    val mutex = Mutex()
    logInfo { "${mutex.hashCode()} start" }
    var isCanceled = false
    // Set under the mutex just before onFinish; read after execute returns to choose between null
    // and a Task.
    var isFinished = false
    val callback: ProgressCallback<Progress> = object : BaseProgressCallback<Progress>() {
        override fun isProgressEnabled(): Boolean = isProgressEnabled.invoke()
        // Every report is posted separately, so a report is dropped if cancel ran before its
        // action executes.
        override fun onProgress(progress: Progress) {
            callbackExecutor.execute(
                object : Action {
                    override fun run() {
                        mutex.seize()
                        try {
                            logInfo { "${mutex.hashCode()} attemptOnProgressCallback" }
                            if (!isCanceled) {
                                logInfo { "${mutex.hashCode()} onProgressCallback" }
                                onProgress.invoke(progress)
                            }
                        }
                        finally {
                            mutex.release()
                        }
                    }
                }
            )
        }
    }
    val stoppable = executor.execute(
        object : Action {
            override fun run() {
                val output: Result
                try {
                    // Only exceptions from the job itself land in the catch; onSuccess runs later
                    // in a separate action.
                    output = run.invoke(callback)
                }
                catch (e: Throwable) {
                    // On failure, onFinish runs before onThrown, and the early return keeps the
                    // success action from being posted.
                    callbackExecutor.execute(
                        object : Action {
                            override fun run() {
                                logInfo { "${mutex.hashCode()} attemptOnThrownCallback" }
                                mutex.seize()
                                try {
                                    if (!isCanceled) {
                                        logInfo { "${mutex.hashCode()} onThrownCallback" }
                                        isFinished = true
                                        onFinish.invoke()
                                        onThrown.invoke(e)
                                    }
                                }
                                finally {
                                    mutex.release()
                                }
                            }
                        }
                    )
                    return
                }
                // On success, onFinish runs before onSuccess, both skipped if canceled first.
                callbackExecutor.execute(
                    object : Action {
                        override fun run() {
                            logInfo { "${mutex.hashCode()} attemptOnSuccessCallback" }
                            mutex.seize()
                            try {
                                if (!isCanceled) {
                                    logInfo { "${mutex.hashCode()} onSuccessCallback" }
                                    isFinished = true
                                    onFinish.invoke()
                                    onSuccess(output)
                                }
                            }
                            finally {
                                mutex.release()
                            }
                        }
                    }
                )
            }
        }
    )
    // The executor may have run the task synchronously; nothing is left to cancel then.
    if (isFinished) {
        return null
    }
    return object : Task {
        override fun cancel() {
            mutex.seize()
            try {
                logInfo { "${mutex.hashCode()} attemptCancel" }
                // Repeated cancel calls do nothing after the first.
                if (!isCanceled) {
                    logInfo { "${mutex.hashCode()} cancel" }
                    isCanceled = true
                    // With no stoppable, the flag alone still suppresses later callbacks.
                    if (stoppable != null) {
                        try {
                            stoppable.stopNonBlockingOrThrowNotNeeded()
                        }
                        catch (e: NotNeededException) {
                            // NotNeededException from the stop call is recorded to Crashlytics
                            // rather than thrown to the caller of cancel.
                            Firebase.crashlytics.recordException(e)
                        }
                    }
                }
            }
            finally {
                mutex.release()
            }
        }
    }
}
