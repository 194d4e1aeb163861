/*
 * Schedules actions on globalHandler as one-shot delayed posts, repeating loops, loops with a
 * timeout, and a poll that runs an action once a condition holds. postLoop reschedules itself
 * after each run until the action throws Break. The timed variant wraps the action so that it
 * throws Break once the timeout has passed, and postWhen builds on that by throwing Break right
 * after its action runs.
 */
package ic.android.util

import ic.android.util.handler.globalHandler
import ic.base.throwables.Break
import ic.design.task.Task

/**
 * A delay of Long.MAX_VALUE posts nothing and returns null. A zero or negative delay posts at once
 * and cancels through a flag, because the posted lambda is not r and so removeCallbacks(r) could
 * not remove it.
 */
fun postDelayed(delay: Long, action: () -> Unit): Task? = Runnable { action() }.let { r ->

    if (delay == Long.MAX_VALUE) null
    else if (delay <= 0) {
        // The posted action is skipped if the task gets canceled before it runs
        var isCanceled = false
        globalHandler.post { if (!isCanceled) action() }
        object : Task {
            override fun cancel() { isCanceled = true }
        }
    }
    else {
        globalHandler.postDelayed(r, delay)
        object : Task {
            override fun cancel() { globalHandler.removeCallbacks(r) }
        }
    }

}

fun postLoop(postLoopDelay: Long = 256, action: () -> Unit) {
    lateinit var iteration: () -> Unit
    iteration = iteration@{
        try {
            // A Break from the action ends the loop by not scheduling the next iteration.
            action()
        } catch (b: Break) {
            return@iteration
        }
        // The Task objects built here are discarded, so the only way to stop the loop is for the
        // action to throw Break.
        Runnable { iteration() }.also { r ->
            if (postLoopDelay == Long.MAX_VALUE) null
            else if (postLoopDelay <= 0) {
                var isCanceled = false
                globalHandler.post { if (!isCanceled) iteration() }
                object : Task {
                    override fun cancel() { isCanceled = true }
                }
            }
            else {
                globalHandler.postDelayed(r, postLoopDelay)
                object : Task {
                    override fun cancel() { globalHandler.removeCallbacks(r) }
                }
            }
        }
    }
    var isCanceled = false
    globalHandler.post { if (!isCanceled) iteration() }
    object : Task {
        override fun cancel() { isCanceled = true }
    }
}

fun postLoop(timeout: Long, onTimeout: () -> Unit = {}, action: () -> Unit) {
    val startTimeMillis = System.currentTimeMillis()
    postLoop {
        // The comparison is strict. With a timeout of 1000 and the default 256 ms delay, checks
        // run about every 256 ms, and onTimeout fires at the first check made more than 1000 ms
        // after the start.
        if ((System.currentTimeMillis() - startTimeMillis) > timeout) {
            onTimeout()
            throw Break
        } else {
            action()
        }
    }
}

fun postWhen(
        condition:  () -> Boolean,
        timeout:    Long = Long.MAX_VALUE,
        onTimeout:  () -> Unit = {},
        onBreak:    () -> Unit = {},
        action:     () -> Unit
) {
    postLoop(timeout, onTimeout) {
        // If the condition throws Break, onBreak runs and the Break is rethrown, which ends the
        // loop.
        if (try { condition() } catch (b: Break) { onBreak(); throw b }) {
            action()
            throw Break
        }
    }
}
