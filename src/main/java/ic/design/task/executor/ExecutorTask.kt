/*
 * Runs a blocking job on one executor and delivers its outcome on another, with a way to cancel
 * delivery. Each overload creates a mutex with two flags, isCanceled and isFinished. The job runs
 * through executor; on success or exception, a delivery step is posted to callbackExecutor. That
 * step takes the mutex and calls onFinish and then onSuccess or onThrown, unless cancel has
 * already set isCanceled. The returned Task's cancel takes the same mutex, so a delivery and a
 * cancel never overlap.
 */
package ic.design.task.executor

import ic.design.task.Task
import ic.design.task.callback.progress.BaseProgressCallback
import ic.design.task.callback.progress.ProgressCallback
import ic.ifaces.executor.Executor
import ic.ifaces.executor.defaultCallbackExecutor
import ic.ifaces.executor.defaultTaskExecutor
import ic.ifaces.stoppable.ext.stopNonBlockingIfNeeded
import ic.parallel.mutex.Mutex
import ua.mellevo.common.log.logInfo

/**
 * Variant whose job returns a value; the value becomes the receiver of onSuccess.
 */
inline fun <Result> ExecutorTask (

    executor: Executor = defaultTaskExecutor,
    callbackExecutor: Executor = defaultCallbackExecutor,

    crossinline run: () -> Result,

    crossinline onFinish: () -> Unit = {},
    crossinline onThrown: (Throwable) -> Unit = { throw it },
    crossinline onSuccess: Result.() -> Unit

) : Task? {

    // Guards isCanceled and isFinished, which are written from the callback thread and the
    // cancelling thread. Its hashCode tags every log line so that the lines of one task can be
    // matched.
    val mutex = Mutex()
    logInfo { "${mutex.hashCode()} ExecutorTask" }

    var isCanceled = false
    // Set only inside a delivery step that runs, so it stays false if the task is cancelled first.
    var isFinished = false

    val callback: ProgressCallback<Void> = object : BaseProgressCallback<Void>() {
        override fun isProgressEnabled(): Boolean { return false }
        override fun onProgress(progress: Void) {
            callbackExecutor.execute {
                with(mutex) {
                    seize()
                    try {
                        logInfo { "${mutex.hashCode()} attemptOnProgressCallback" }
                        if (!isCanceled) {
                            // This task reports no progress
                            logInfo { "${mutex.hashCode()} onProgressCallback" }
                        }
                    } finally {
                        release()
                    }
                }
            }
        }
    }

    // The result is used nullably, so cancel works even when execute gives no handle back.
    val stoppable = executor.execute {

        val output = try {
            run()
        } catch (e: Throwable) {
            // The exception is handed to callbackExecutor instead of being thrown on the worker
            // thread.
            callbackExecutor.execute {
                logInfo { "${mutex.hashCode()} attemptOnThrownCallback" }
                with(mutex) {
                    seize()
                    try {
                        if (!isCanceled) {
                            logInfo { "${mutex.hashCode()} onThrownCallback" }
                            isFinished = true
                            onFinish()
                            // onFinish always runs before onThrown. The default onThrown rethrows
                            // on the callback thread, and the finally block still releases the
                            // mutex.
                            onThrown(e)
                        }
                    } finally {
                        release()
                    }
                }
            }
            // Leaves only the job lambda, so an exception never also triggers success delivery.
            return@execute
        }

        callbackExecutor.execute {
            logInfo { "${mutex.hashCode()} attemptOnSuccessCallback" }
            with(mutex) {
                seize()
                try {
                    // Because cancel sets this under the same mutex, a cancel that completes
                    // before the step locks the mutex suppresses both callbacks. A step that
                    // already holds the mutex finishes first.
                    if (!isCanceled) {
                        logInfo { "${mutex.hashCode()} onSuccessCallback" }
                        isFinished = true
                        onFinish()
                        onSuccess(output)
                    }
                } finally {
                    release()
                }
            }
        }

    }

    // This is true only if delivery already ran before execute returned, for example when both
    // executors run inline. The caller then gets null, since there is nothing left to cancel.
    if (isFinished) return null

    return Task(
        cancel = {
            mutex.seize()
            try {
                isCanceled = true
                // Runs while the mutex is held, so the flag and the stop request take effect
                // together from the delivery step's point of view.
                stoppable?.stopNonBlockingIfNeeded()
            } finally {
                mutex.release()
            }
        }
    )

}

/**
 * Same flow for a job with no result; onSuccess takes no receiver.
 */
inline fun ExecutorTask (

    executor: Executor = defaultTaskExecutor,
    callbackExecutor: Executor = defaultCallbackExecutor,

    crossinline run: () -> Unit,

    crossinline onFinish: () -> Unit = {},
    crossinline onThrown: (Throwable) -> Unit = { throw it },
    crossinline onSuccess: () -> Unit

) : Task? {

    val mutex = Mutex()
    logInfo { "${mutex.hashCode()} ExecutorTask" }

    var isCanceled = false
    var isFinished = false

    val callback: ProgressCallback<Void> = object : BaseProgressCallback<Void>() {
        override fun isProgressEnabled(): Boolean { return false }
        override fun onProgress(progress: Void) {
            callbackExecutor.execute {
                with(mutex) {
                    seize()
                    try {
                        logInfo { "${mutex.hashCode()} attemptOnProgressCallback" }
                        if (!isCanceled) {
                            // This task reports no progress
                            logInfo { "${mutex.hashCode()} onProgressCallback" }
                        }
                    } finally {
                        release()
                    }
                }
            }
        }
    }

    // The handle can be null, so cancel falls back to setting the flag only.
    val stoppable = executor.execute {

        try {
            run()
        } catch (e: Throwable) {
            callbackExecutor.execute {
                logInfo { "${mutex.hashCode()} attemptOnThrownCallback" }
                with(mutex) {
                    seize()
                    try {
                        if (!isCanceled) {
                            logInfo { "${mutex.hashCode()} onThrownCallback" }
                            isFinished = true
                            onFinish()
                            onThrown(e)
                        }
                    } finally {
                        release()
                    }
                }
            }
            // Without this return, a thrown job would fall through to success delivery too.
            return@execute
        }

        callbackExecutor.execute {
            logInfo { "${mutex.hashCode()} attemptOnSuccessCallback" }
            with(mutex) {
                seize()
                try {
                    if (!isCanceled) {
                        logInfo { "${mutex.hashCode()} onSuccessCallback" }
                        isFinished = true
                        onFinish()
                        onSuccess()
                    }
                } finally {
                    release()
                }
            }
        }

    }

    // Null means callbacks already fired before execute returned, so no Task is created.
    if (isFinished) return null

    return Task(
        cancel = {
            mutex.seize()
            try {
                isCanceled = true
                stoppable?.stopNonBlockingIfNeeded()
            } finally {
                mutex.release()
            }
        }
    )

}
