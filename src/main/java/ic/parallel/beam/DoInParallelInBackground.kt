/*
 * Creates a Beam from the action and limits, starts it without blocking, and returns it so the
 * caller keeps hold of it.
 */
package ic.parallel.beam

import ic.parallel.thread.Thread

fun doInParallelInBackground(
	actionsCount       : Long = Long.MAX_VALUE,
	maxThreadsCount    : Int  = 64,

	action: (thread: Thread, actionIndex: Long) -> Unit
) : Beam {

	val beam = Beam(
		maxActionsCount = actionsCount,
		maxThreadsCount = maxThreadsCount,
		toDoInParallel  = action
	)

	beam.startNonBlockingOrThrowNotNeeded()

	return beam

}
