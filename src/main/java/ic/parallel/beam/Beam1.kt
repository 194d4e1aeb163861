/*
 * Runs an action for indexes counting up from 0 on a pool of worker threads started by
 * implementStart. Each worker makes its own argument with initThreadArg, then claims the next
 * index from a counter guarded by the threads set's lock. Workers leave when indexes run out or
 * the action throws End or Break, and the last one out calls notifyFinished.
 */
package ic.parallel.beam

import ic.base.throwables.Break
import ic.base.throwables.End
import ic.base.throwables.NotNeeded
import ic.interfaces.iterable.ext.forEach
import ic.parallel.thread.Thread
import ic.service.BaseService
import ic.struct.set.editable.EditableSet
import ic.struct.set.editable.hash.HashSet
import ic.system.ProcessorCoresCount

abstract class Beam1<ThreadArg> : BaseService() {


	private val threads : EditableSet<Thread> = HashSet()


	private var nextActionIndex = 0L


	override fun implementStart() {

		val maxActionsCount = this.getMaxActionsCount()

		synchronized(this.threads) {
			val maxThreadsCount = this.getMaxThreadsCount()
			// Threads are started while the lock is still held, so no worker can claim an index or
			// remove itself before every thread is in the set.
			for (currentThreadIndex in 0 until maxThreadsCount) {
				val thread : Thread = object : Thread() {
					override fun toDoInBackground() {

						val threadArg = this@Beam1.initThreadArg()

						try {

							while (true) {
								val currentActionIndex = synchronized(this@Beam1.threads) {
									this@Beam1.nextActionIndex.also { this@Beam1.nextActionIndex++ }
								}

								// Each worker overshoots once: with maxActionsCount 3 and two
								// workers, indexes 0 to 2 run, then the claims of 3 and 4 end both
								// loops.
								if (currentActionIndex >= maxActionsCount)
									throw End

								this.toDoInParallel(
									threadArg   = threadArg,
									actionIndex = currentActionIndex
								)
							}

						// The last thread to leave reports the beam as finished
						} catch (e: Break) {
							if (!synchronized(this@Beam1.threads) { this@Beam1.threads.remove(this); this@Beam1.threads.isEmpty() })
								return
						} catch (e: End) {
							if (!synchronized(this@Beam1.threads) { this@Beam1.threads.remove(this); this@Beam1.threads.isEmpty() })
								return
						} catch (e: Throwable) {
							// Any other throwable still counts the worker as gone, so finishing is
							// reported before the error propagates.
							if (synchronized(this@Beam1.threads) { this@Beam1.threads.remove(this); this@Beam1.threads.isEmpty() })
								this@Beam1.notifyFinished()
							throw e
						}

						this@Beam1.notifyFinished()

					}
				}
				this.threads.add(thread)
				thread.startNonBlockingOrThrowNotNeeded()
			}
		}

	}


	override fun implementStop() {
		// The threads are copied out first, so the stop calls run outside the lock that exiting
		// workers take.
		val threadsToStop = ArrayList<Thread>()
		synchronized(this.threads) {
			this.threads.forEach { threadsToStop.add(it) }
		}
		for (thread in threadsToStop) {
			try {
				thread.stopOrThrowNotNeeded()
			} catch (e: NotNeeded) { }
		}
	}


	protected abstract fun initThreadArg(): ThreadArg

	@Throws(End::class)
	protected abstract fun Thread.toDoInParallel(
		threadArg   : ThreadArg,
		actionIndex : Long
	)

	/**
	 * With 8 cores this gives 32 worker threads.
	 */
	protected open fun getMaxThreadsCount()  = ProcessorCoresCount.processorCoresCount * 4

	protected open fun getMaxActionsCount() = Long.MAX_VALUE

	override val isReusable get() = false


}
