/*
 * Runs the action on batchSize items per step on the main looper, waits delayMs between steps,
 * then calls onFinish. Each step schedules the next through postDelayed, and all steps share the
 * index and cancel flag.
 */
package ic.android.util.handler

import ic.base.escape.breakable.Break
import ic.design.task.Task
import ic.struct.list.List

fun <Item: Any> List<Item>.postForEachIndexed(
    delayMs: Long = 256L,
    toCallAtOnce: Boolean = false,
    batchSize: Int = 1,
    onFinish: () -> Unit = {},
    action: (index: Int, item: Item) -> Unit
): Task? {

    if (length == 0L)
        return null

    var index = 0

    var isCanceled = false

    var isFinished = false

    // lateinit lets the lambda schedule itself for the next batch.
    lateinit var iteration: () -> Unit

    iteration = iteration@{
        if (isCanceled) return@iteration
        try {
            for (i in 0 until batchSize) {
                // Break marks the end of the list
                if (index >= length) throw Break
                action(index, this[index])
                index++
            }
        } catch (b: Break) {
            isFinished = true
            onFinish()
            return@iteration
        }
        postDelayed(delayInMs = delayMs) { iteration() }
    }

    if (toCallAtOnce)
        iteration()
    else
        post(iteration)

    // Only toCallAtOnce can finish before returning, e.g. 3 items with batchSize 5, giving null;
    // cancel stops later batches without calling onFinish.
    if (isFinished)
        return null
    else
        return object : Task {
            override fun cancel() {
                isCanceled = true
            }
        }

}
