/*
 * Provides the shared skeleton of a service whose lifecycle state is guarded by stateMutex.
 * Subclasses decide state transitions in onStopNonBlockingOrThrow and
 * onStartWaitingOrThrowNotNeeded, which run with the lock held. The actual work runs in implement*
 * methods after the lock is released. waitFor counts waiting threads in waitingThreadsCount so
 * that subclasses can refuse restarts while someone waits.
 */
package ic.service

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.base.annotations.Blocking
import ic.base.annotations.ToOverride
import ic.base.escape.breakable.Breakable
import ic.base.throwables.NotNeededException
import ic.design.task.scope.BaseTaskScope
import ic.parallel.funs.sleep
import ic.parallel.mutex.Mutex
import ic.parallel.mutex.Synchronized
import ic.service.impl.Scheduled

abstract class BaseService (
	val isReusable : Boolean
) : BaseTaskScope(), Service {

	
	@Blocking
	@ToOverride
	protected open fun implementWaitFor() { while (isWorking) { sleep(64) } }

	/**
	 * The transition runs under the lock and the stop work runs after the lock is released; a
	 * Scheduled thrown by the transition skips implementStopNonBlocking and is only recorded to
	 * Crashlytics, while other exceptions propagate.
	 */
	override final fun stopNonBlockingOrThrowNotNeeded() { try {
		stateMutex.seize()
		try { onStopNonBlockingOrThrow() } finally { stateMutex.release() }
		implementStopNonBlocking()
	} catch (scheduled: Scheduled) {
		Firebase.crashlytics.recordException(scheduled)
	}}


	@Synchronized
	protected open fun onStarted() {}

	@Synchronized
	protected open fun onStopping() {}

	override final fun waitFor() {
		stateMutex.seize()
		try {
			try {
				onStartWaitingOrThrowNotNeeded()
			} catch (_ : NotNeededException) { return }
			++waitingThreadsCount
		} finally { stateMutex.release() }
		try {
			implementWaitFor()
		} finally {
			// The decrement happens under the lock even if the wait throws, so the count stays
			// balanced.
			stateMutex.seize()
			try { --waitingThreadsCount } finally { stateMutex.release() }
		}
	}


	protected abstract fun implementStopNonBlocking()

	protected open fun onFinished() {}

	@Synchronized
	internal abstract fun onStartWaitingOrThrowNotNeeded()

	@Synchronized
	@Breakable
	internal abstract fun onStopNonBlockingOrThrow()

	protected abstract fun notifyFinished()


	/**
	 * This is read and changed only with stateMutex held.
	 */
	internal var waitingThreadsCount = 0


	internal val stateMutex = Mutex()

	/**
	 * These internal wrappers expose protected hooks to other code in the module.
	 */
	@Synchronized
	internal fun callOnStarted() { onStarted() }

	internal fun callImplementStopNonBlocking() { implementStopNonBlocking() }

	@Synchronized
	internal fun callOnStopping() { onStopping() }


}
