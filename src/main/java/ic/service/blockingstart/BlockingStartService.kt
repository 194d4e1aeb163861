/*
 * Implements the service state machine for services that start either synchronously in
 * implementStartBlocking or asynchronously through implementStartNonBlocking. Every transition
 * happens with stateMutex held. Stop or restart requests that arrive mid-start or mid-stop are
 * recorded as combined states such as StartingToStopAgain or StoppingToStartAgain, and
 * notifyFinished resolves them once the work ends. Non-reusable services end in NotUsableAnymore
 * rather than ReadyToStart.
 */
package ic.service.blockingstart

import ic.base.annotations.Blocking
import ic.base.assert_.AssertException
import ic.base.throwables.NotNeededException
import ic.parallel.mutex.Synchronized
import ic.service.BaseService
import ic.service.blockingstart.impl.State
import ic.service.blockingstart.impl.State.NotUsableAnymore
import ic.service.blockingstart.impl.State.ReadyToStart
import ic.service.blockingstart.impl.State.Running
import ic.service.blockingstart.impl.State.StartingBlocking
import ic.service.blockingstart.impl.State.StartingNonBlocking
import ic.service.blockingstart.impl.State.StartingToStopAgain
import ic.service.blockingstart.impl.State.StartingToStopAndStartAgain
import ic.service.blockingstart.impl.State.Stopping
import ic.service.blockingstart.impl.State.StoppingToStartAgain
import ic.service.blockingstart.impl.implementStartNonBlocking
import ic.service.impl.Scheduled
import ic.service.impl.throwCantWait
import ic.service.impl.throwNotReusable
import ic.service.impl.throwWaitingForStart
import ic.service.impl.throwWaitingForStop
import ic.service.impl.throwWrongStateError
import ic.service.impl.throwWrongStateRuntime

abstract class BlockingStartService (isReusable: Boolean) : BaseService(isReusable) {

	
	@Synchronized
	open protected fun onFailedToStart(exception: Exception) {}

	@Synchronized
	open protected fun onStarting() {}

	@Blocking
	@Throws(NotNeededException::class)
	final override fun startBlockingOrThrowNotNeeded() { stateMutex.seize() ; try {
		when (state) {
			ReadyToStart -> {
				state = StartingBlocking
				onStarting()
			}
			StartingBlocking, StartingNonBlocking -> throwWrongStateRuntime(state)
			StartingToStopAgain, StartingToStopAndStartAgain -> throwWrongStateRuntime(state)
			Running -> throw NotNeededException
			StoppingToStartAgain, Stopping -> throwWrongStateRuntime(state)
			NotUsableAnymore -> throwNotReusable(this)
		}
	} finally { stateMutex.release() }

		try {
			implementStartBlocking()
			stateMutex.seize(); try {
				when (state) {
					// The state may have changed while unlocked; ReadyToStart or NotUsableAnymore
					// here means notifyFinished already ran, so the state is left alone.
					ReadyToStart -> Unit
					StartingBlocking -> {
						state = Running
						onStarted()
					}
					NotUsableAnymore -> Unit
					else -> throwWrongStateError(state)
				}
			} finally { stateMutex.release() }
		} catch (throwable: Throwable) { stateMutex.seize(); try {
			// Any failure, including an Error, resets the state to ReadyToStart and is rethrown,
			// but only an Exception is passed to onFailedToStart.
			state = ReadyToStart
		} finally { stateMutex.release() }
			when (throwable) {
				is Exception -> onFailedToStart(throwable)
			}
			throw throwable
		}

	}

	/**
	 * Only the non-blocking start can queue a restart. A start or stop already in progress is
	 * turned into a stop-then-start state, which is refused for non-reusable services or while
	 * waitingThreadsCount is above zero.
	 */
	final override fun startNonBlockingOrThrowNotNeeded() { stateMutex.seize(); try {
		when (state) {
			ReadyToStart -> {
				state = StartingNonBlocking
				// implementStartNonBlocking is called while stateMutex is still held.
				implementStartNonBlocking(this)
			}
			StartingBlocking, StartingNonBlocking -> throw NotNeededException
			StartingToStopAgain -> {
				if (!isReusable) throwNotReusable(this)
				if (waitingThreadsCount > 0) throwWaitingForStop()
				state = StartingToStopAndStartAgain
			}
			StartingToStopAndStartAgain, Running -> throw NotNeededException
			Stopping -> {
				if (!isReusable) throwNotReusable(this)
				if (waitingThreadsCount > 0) throwWaitingForStop()
				state = StoppingToStartAgain
			}
			StoppingToStartAgain -> throw NotNeededException
			NotUsableAnymore -> throwNotReusable(this)
		}
	} finally { stateMutex.release() }}


	@Blocking
	protected abstract fun implementStartBlocking()

	/**
	 * Called when the work ends. For example, a reusable Running service returns to ReadyToStart
	 * and gets onFinished, whereas a StoppingToStartAgain service immediately launches a new
	 * non-blocking start and skips onFinished.
	 */
	override fun notifyFinished() { stateMutex.seize(); try {
		when (state) {
			ReadyToStart -> throwWrongStateRuntime(state)
			StartingBlocking, StartingNonBlocking, StartingToStopAgain -> {
				state = if (isReusable) ReadyToStart else NotUsableAnymore
				onFinished()
			}
			StartingToStopAndStartAgain -> {
				// Restart states are entered only when the service is reusable, so reaching them
				// otherwise is treated as an assertion failure.
				if (!isReusable) throw AssertException(null)
				state = StartingNonBlocking
				implementStartNonBlocking(this)
			}
			Running, Stopping -> {
				state = if (isReusable) ReadyToStart else NotUsableAnymore
				onFinished()
			}
			StoppingToStartAgain -> {
				if (!isReusable) throw AssertException(null)
				state = StartingNonBlocking
				implementStartNonBlocking(this)
			}
			NotUsableAnymore -> throwWrongStateRuntime(state)
		}
	} finally { stateMutex.release() }}


	/**
	 * This is written under stateMutex, but isOpen and isWorking read it without taking the lock.
	 */
	internal var state : State = ReadyToStart

	final override val isOpen get() = state.isOpen

	final override val isWorking get() = state.isWorking

	@Synchronized
	final override fun onStartWaitingOrThrowNotNeeded() = when (state) {
		ReadyToStart -> throw NotNeededException
		StartingBlocking, StartingNonBlocking, StartingToStopAgain -> Unit
		StartingToStopAndStartAgain -> throwCantWait()
		Running, Stopping -> Unit
		StoppingToStartAgain -> throwCantWait()
		NotUsableAnymore -> throw NotNeededException
	}

	@Synchronized
	final override fun onStopNonBlockingOrThrow() { when (state) {
		ReadyToStart -> throw NotNeededException
		StartingBlocking -> throwWaitingForStart()
		StartingNonBlocking -> state = StartingToStopAgain
		StartingToStopAgain -> throw NotNeededException
		StartingToStopAndStartAgain -> {
			state = StartingToStopAgain
			throw Scheduled
		}
		Running -> {
			state = Stopping
			callOnStopping()
		}
		// This cancels the queued restart, but implementStopNonBlocking is still called again
		// afterwards.
		StoppingToStartAgain -> { state = Stopping }
		Stopping -> throw NotNeededException
		NotUsableAnymore -> throw NotNeededException
	}}


	@Blocking
	internal fun callImplementStartBlocking() { implementStartBlocking() }

	@Synchronized
	internal fun callOnStarting() { onStarting() }

	@Synchronized
	internal fun callOnFailedToStart(exception: Exception) { onFailedToStart(exception) }


}
