/*
 * Implements Mutex over a ReentrantLock, so one thread may seize it repeatedly and must release it
 * as often.
 */
package ic.parallel.mutex

import ic.parallel.thread.funs.StopThread
import java.util.concurrent.locks.ReentrantLock

class JvmMutex : Mutex {

	private val reentrantLock = ReentrantLock()

	override fun seize() {
		try { reentrantLock.lock() } catch (e: InterruptedException) { StopThread() }
	}

	override fun release() {
		try { reentrantLock.unlock() } catch (e: InterruptedException) { StopThread() }
	}

}
