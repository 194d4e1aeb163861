/*
 * Runs an action repeatedly on globalHandler until it throws Break or the returned Task is
 * canceled. Each run schedules the next one after delayMs. The iteration closure shares the flags
 * isCanceled and isFinished between runs.
 */
package ic.android.util.handler

import ic.base.escape.breakable.Break
import ic.design.task.Task

fun postLoop(
    delayMs: Long = 0,
    toCallAtOnce: Boolean = false,
    onFinish: () -> Unit = {},
    action: () -> Unit
): Task? {

    var isCanceled = false
    var isFinished = false

    // Declared ahead so that each step can schedule the next one
    lateinit var iteration: () -> Unit

    // Once canceled, a run returns without scheduling another, so cancel takes effect at the next
    // run.
    iteration = iteration@{
        if (isCanceled) {
        } else {
            try {
                action()
            }
            catch (b: Break) {
                // Break is the action's only way to end the loop: no further run is scheduled and
                // onFinish is called.
                isFinished = true
                onFinish()
                return@iteration
            }

            when {

                // With Long.MAX_VALUE no next run is scheduled, so the action runs once.
                delayMs == Long.MAX_VALUE -> {
                }

                delayMs <= 0L -> {
                    var isStepCanceled = false
                    globalHandler.post(
                        Runnable {
                            if (!isStepCanceled) {
                                iteration()
                            }
                        }
                    )
                }

                else -> {
                    var isStepCanceled = false
                    val runnable = Runnable {
                        if (!isStepCanceled) {
                            iteration()
                        }
                    }
                    globalHandler.postDelayed(runnable, delayMs)
                }

            }
        }
    }

    if (toCallAtOnce) {
        iteration()
    } else {
        var isPostCanceled = false
        val firstIteration = iteration
        globalHandler.post(
            Runnable {
                if (!isPostCanceled) {
                    firstIteration()
                }
            }
        )
    }

    // This is null only when toCallAtOnce is set and the first call already threw Break.
    return if (isFinished) null else object: Task {

        override fun cancel() {
            isCanceled = true
        }

    }
}
