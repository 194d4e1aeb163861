/*
 * Base engine built on java.lang.Thread, which turns thread interruption into StopThread at sleep
 * and stop checkpoints.
 */
package ic.parallel.impl

import ic.parallel.mutex.JvmMutex
import ic.parallel.thread.Thread
import ic.parallel.thread.impl.JvmThreadImplementation
import ic.parallel.thread.impl.StopThread
import ic.parallel.thread.impl.ThreadImplementation

abstract class JvmParallelEngine : ParallelEngine {

	override fun createThreadImplementation (thread: Thread): ThreadImplementation =
		JvmThreadImplementation(thread)

	@Throws(StopThread::class)
	override fun sleep (durationMs: Long) {
		if (durationMs > 0) {
			try {
				java.lang.Thread.sleep(durationMs)
			} catch (interruptedException: InterruptedException) {
				throw StopThread
			}
		} else {
			// For zero or negative durations the thread only yields, but it still checks and
			// clears its interrupt flag so a stop request is not lost.
			java.lang.Thread.yield()
			if (java.lang.Thread.interrupted()) throw StopThread
		}
	}

	override fun createMutex(): JvmMutex = JvmMutex()

	@Throws(StopThread::class)
	override fun canBeStoppedHere() {
		if (java.lang.Thread.interrupted()) throw StopThread
	}

}
