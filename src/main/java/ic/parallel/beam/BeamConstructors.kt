/*
 * Adapts a lambda into a Beam: the given limits are exposed as its properties, and each action is
 * forwarded to the lambda together with the worker thread running it.
 */
package ic.parallel.beam

import ic.parallel.beam.impl.BeamThread
import ic.parallel.thread.Thread
import ic.system.ProcessorCoresCount

fun Beam(
	maxActionsCount : Long = Long.MAX_VALUE,
	maxThreadsCount   : Int = ProcessorCoresCount.processorCoresCount * 4,
	toDoInParallel  : (thread: Thread, actionIndex: Long) -> Unit
): Beam = object : Beam() {

	override val maxThreadsCount get() = maxThreadsCount

	override val maxActionsCount get() = maxActionsCount

	override fun BeamThread.toDoInParallel(actionIndex: Long) {
		toDoInParallel.invoke(this, actionIndex)
	}

}
