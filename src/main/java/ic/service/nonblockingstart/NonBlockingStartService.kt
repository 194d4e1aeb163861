/*
 * Drives the lifecycle of a service whose start is launched by implementStartNonBlocking and whose
 * end is reported later through notifyFinished. Each transition reads and writes state while
 * holding stateMutex, except onStartWaitingOrThrowNotNeeded. A start moves ReadyToStart to
 * Starting and calls the hook. It then settles on Running, or, if the state became
 * FinishedWhileStarting meanwhile, on ReadyToStart or NotUsableAnymore depending on isReusable. A
 * non-blocking start during Stopping schedules a restart as StoppingToStartAgain, and
 * notifyFinished carries that restart out.
 */
package ic.service.nonblockingstart

import ic.base.assert_.AssertException
import ic.base.throwables.NotNeededException
import ic.parallel.mutex.Mutex
import ic.parallel.mutex.Synchronized
import ic.service.BaseService
import ic.service.impl.Scheduled
import ic.service.impl.throwCantWait
import ic.service.impl.throwNotReusable
import ic.service.impl.throwWaitingForStop
import ic.service.impl.throwWrongStateRuntime
import ic.service.nonblockingstart.impl.State
import ic.service.nonblockingstart.impl.State.FinishedWhileStarting
import ic.service.nonblockingstart.impl.State.NotUsableAnymore
import ic.service.nonblockingstart.impl.State.ReadyToStart
import ic.service.nonblockingstart.impl.State.Running
import ic.service.nonblockingstart.impl.State.Starting
import ic.service.nonblockingstart.impl.State.Stopping
import ic.service.nonblockingstart.impl.State.StoppingToStartAgain


abstract class NonBlockingStartService (isReusable: Boolean) : BaseService(isReusable) {

	internal var state: State = ReadyToStart

	protected abstract fun implementStartNonBlocking()

	final override val isOpen get() = state.isOpen

	final override val isWorking get() = state.isWorking


	/**
	 * Runs the same start sequence as startNonBlockingOrThrowNotNeeded. It differs only in
	 * rejecting Stopping and StoppingToStartAgain with a wrong-state RuntimeException instead of
	 * scheduling a restart.
	 */
	@Throws(NotNeededException::class)
	override fun startBlockingOrThrowNotNeeded() {
		val mutex: Mutex = stateMutex
		mutex.seize()
		try {
			when (state) {
				ReadyToStart -> {
					state = Starting
					implementStartNonBlocking()

					// The state is read again because notifyFinished can change Starting to
					// FinishedWhileStarting while the hook runs. No other state is expected here.
					when (state) {
						Starting -> {
							state = Running
							onStarted()
						}

						FinishedWhileStarting -> state = if (isReusable) ReadyToStart else NotUsableAnymore

						else -> throwWrongStateRuntime(state)
					}.let { }
				}

				Starting -> throw NotNeededException
				FinishedWhileStarting -> throwWrongStateRuntime(state)
				Running -> throw NotNeededException
				Stopping, StoppingToStartAgain -> throwWrongStateRuntime(state)
				NotUsableAnymore -> throwNotReusable()
			}
		} finally {
			mutex.release()
		}
	}


	@Throws(NotNeededException::class)
	override fun startNonBlockingOrThrowNotNeeded() {
		val mutex: Mutex = stateMutex
		mutex.seize()
		try {
			when (state) {

				ReadyToStart -> {
					state = Starting
					implementStartNonBlocking()

					when (state) {
						Starting -> {
							state = Running
							onStarted()
						}

						FinishedWhileStarting -> state = if (isReusable) ReadyToStart else NotUsableAnymore

						else -> throwWrongStateRuntime(state)
					}.let { }
				}

				Starting -> throw NotNeededException
				FinishedWhileStarting -> throwWrongStateRuntime(state)
				Running -> throw NotNeededException

				// A restart during a stop is allowed only for reusable services and only when
				// waitingThreadsCount is zero.
				Stopping -> {
					if (!isReusable) throwNotReusable()
					if (waitingThreadsCount > 0) throwWaitingForStop()
					state = StoppingToStartAgain
				}

				StoppingToStartAgain -> throw NotNeededException
				NotUsableAnymore -> throwNotReusable()
			}
		} finally {
			mutex.release()
		}
	}


	protected override fun notifyFinished() {
		val mutex: Mutex = stateMutex
		mutex.seize()
		try {
			when (state) {

				ReadyToStart -> throwWrongStateRuntime(state)

				Starting -> {
					state = FinishedWhileStarting
					onFinished()
				}

				FinishedWhileStarting -> throwWrongStateRuntime(state)

				Running, Stopping -> {
					state = if (isReusable) ReadyToStart else NotUsableAnymore
					onFinished()
				}

				StoppingToStartAgain -> {
					// StoppingToStartAgain is entered only after the isReusable check in
					// startNonBlockingOrThrowNotNeeded, so a non-reusable service here fails an
					// assertion.
					if (!isReusable) throw AssertException(null)
					implementStartNonBlocking()
					state = Running
					onStarted()
				}

				NotUsableAnymore -> throwWrongStateRuntime(state)
			}.let { }
		} finally {
			mutex.release()
		}
	}


	/**
	 * Running moves to Stopping and fires callOnStopping. A scheduled restart is dropped back to
	 * Stopping without a second callOnStopping. Idle, stopping or retired services throw
	 * NotNeededException.
	 */
	@Synchronized
	@Throws(NotNeededException::class, Scheduled::class)
	internal final override fun onStopNonBlockingOrThrow() {
		val mutex: Mutex = stateMutex
		mutex.seize()
		try {
			when (state) {

				ReadyToStart -> throw NotNeededException

				Starting -> throwWrongStateRuntime(state)

				FinishedWhileStarting -> throwWrongStateRuntime(state)

				Running -> {
					state = Stopping
					callOnStopping()
				}

				Stopping -> throw NotNeededException

				StoppingToStartAgain -> {
					state = Stopping
				}

				NotUsableAnymore -> throw NotNeededException
			}
		} finally {
			mutex.release()
		}
	}


	/**
	 * Waiting is accepted while starting, running or stopping. It is refused during a scheduled
	 * restart and not needed when idle or retired.
	 */
	@Synchronized
	@Throws(NotNeededException::class)
	internal final override fun onStartWaitingOrThrowNotNeeded() {
		when (state) {

			ReadyToStart -> throw NotNeededException

			Starting -> Unit

			FinishedWhileStarting -> throwWrongStateRuntime(state)

			Running -> Unit

			Stopping -> Unit

			StoppingToStartAgain -> throwCantWait()

			NotUsableAnymore -> throw NotNeededException
		}
	}
}
