/*
 * Backs a Thread with one java.lang.Thread that runs its runBlocking. The worker swallows
 * interruption and the StopThread signal, so either one ends it quietly.
 */
package ic.parallel.thread.impl

import ic.parallel.thread.Thread
import java.lang.Thread as JavaThread

internal class JvmThreadImplementation (thread : Thread) : ThreadImplementation(thread) {

	private val javaThread = JavaThread {
		try { thread.runBlocking() } catch (e : InterruptedException) {} catch (e : StopThread) {}
	}

	override fun isCurrentThread() = JavaThread.currentThread() == javaThread

	override fun startNonBlocking() = javaThread.start()

	override fun stopNonBlocking() {
		if (!javaThread.isAlive) return
		javaThread.interrupt()
	}

	override fun waitFor() {
		// If the waiting thread is itself interrupted, it is stopped through StopThread and does
		// not surface InterruptedException.
		try { javaThread.join(Long.MAX_VALUE) } catch (e : InterruptedException) { throw StopThread }
	}

}
