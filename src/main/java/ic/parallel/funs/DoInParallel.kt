/*
 * Runs several actions on their own threads and blocks until they finish. The collection form
 * gives each action a Thread and a fixed slot in a result array. It starts all threads before
 * joining any, then rethrows the first failure. The count-based forms hand the work to a Beam
 * instead.
 */
package ic.parallel.funs

import ic.base.throwables.Skip
import ic.struct.collection.ext.count.count
import ic.struct.collection.ext.foreach.forEach
import ic.parallel.beam.Beam
import ic.parallel.beam.impl.BeamThread
import ic.parallel.sync.Lock
import ic.parallel.thread.Thread
import ic.struct.array.DefaultArray
import ic.struct.array.ext.set
import ic.struct.collection.Collection
import ic.struct.list.List
import ic.struct.list.editable.array.ArrayEditableList

inline fun <Result> runInParallel(actions: Collection<() -> Result>): List<Result> {

	val lock: Lock = Lock()

	var throwable: Throwable? = null

	val resultList: DefaultArray<Result> = DefaultArray<Result>(actions.count)

	val threads: ArrayEditableList<Thread> = ArrayEditableList<Thread>()

	var index = 0

	actions.forEach { action ->

		try {

			// Copying the counter into a val gives each thread its own slot; for actions a, b, c
			// the results land at 0, 1, 2 in iteration order.
			val resultIndex = index++

			threads.add(
				object : Thread() {
					override fun toDoInBackground() {
						try {
							val result = action()
							synchronized(lock) {
								resultList[resultIndex] = result
							}
						} catch (t: Throwable) {
							// The lock makes the check-and-set atomic, so only the first failure
							// to take it is kept and later ones are dropped.
							synchronized(lock) {
								if (throwable == null) {
									throwable = t
								}
							}
						}
					}
				}
			)

		} catch (skip: Skip) {}
	}

	// Starting every thread before waiting on any lets them overlap; joining inside the first loop
	// would run them one by one.
	threads.forEach { it.startNonBlockingOrThrowNotNeeded() }
	threads.forEach { it.waitFor() }

	if (throwable != null) throw throwable!!
	return resultList
}


/**
 * The same, with the actions as the receiver.
 */
@JvmName("runInParallelOnReceiver")
inline fun <Result> Collection<() -> Result>.runInParallel(): List<Result> = runInParallel(this)

inline fun runInParallel(
	actionsCount: Long,
	maxThreadsCount: Int = Int.MAX_VALUE,
	crossinline action: (thread: Thread, actionIndex: Long) -> Unit
) {

	val beam = object : Beam() {
		override val maxThreadsCount: Int get() = maxThreadsCount
		override val maxActionsCount: Long get() = actionsCount
		override fun BeamThread.toDoInParallel(actionIndex: Long) {
			action(this, actionIndex)
		}
	}
	beam.startNonBlockingOrThrowNotNeeded()
	beam.waitFor()
}


inline fun runInParallel(
	actionsCount: Int,
	maxThreadsCount: Int = Int.MAX_VALUE,
	crossinline action: (thread: Thread, actionIndex: Int) -> Unit
) {

	val beam = object : Beam() {
		override val maxThreadsCount: Int get() = maxThreadsCount
		// The Int count is widened for the Beam, and each Long index is narrowed back with toInt
		// before it reaches the action.
		override val maxActionsCount: Long get() = actionsCount.toLong()
		override fun BeamThread.toDoInParallel(actionIndex: Long) {
			action(this, actionIndex.toInt())
		}
	}
	beam.startNonBlockingOrThrowNotNeeded()
	beam.waitFor()
}
