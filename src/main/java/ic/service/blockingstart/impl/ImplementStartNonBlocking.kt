/*
 * Starts a blocking-start service without blocking the caller: after callOnStarting, the blocking
 * start runs on a background thread. When it returns, the thread takes stateMutex and acts on the
 * state it finds, which is how stop requests made during the start get resolved. If it throws, the
 * state goes back to ReadyToStart. A NotNeededException from launching the thread becomes an
 * "already started" RuntimeException.
 */
package ic.service.blockingstart.impl

import ic.base.throwables.NotNeededException
import ic.parallel.mutex.Mutex
import ic.parallel.mutex.Synchronized
import ic.parallel.thread.Thread
import ic.service.blockingstart.BlockingStartService
import ic.service.impl.throwWrongStateError

@Synchronized
internal inline fun BlockingStartService.implementStartNonBlocking() {

	callOnStarting()

	try {
		// Performs the blocking start in a background thread, then resolves the state it ended up in
		object : Thread() {

			override fun toDoInBackground() {

				try {
					callImplementStartBlocking()
					val mutex: Mutex = stateMutex
					mutex.seize()
					try {
						// StartingToStopAgain and StartingToStopAndStartAgain are only resolved
						// here, once the blocking start has returned, by beginning a non-blocking
						// stop.
						when (state) {

							State.ReadyToStart -> {}

							State.StartingBlocking -> throwWrongStateError(state)

							State.StartingNonBlocking -> {
								state = State.Running
								callOnStarted()
							}

							State.StartingToStopAgain -> {
								state = State.Stopping
								callOnStopping()
								callImplementStopNonBlocking()
							}

							State.StartingToStopAndStartAgain -> {
								state = State.StoppingToStartAgain
								callOnStopping()
								callImplementStopNonBlocking()
							}

							State.Running -> throwWrongStateError(state)

							State.Stopping -> throwWrongStateError(state)

							State.StoppingToStartAgain -> throwWrongStateError(state)

							State.NotUsableAnymore -> {}

						}.let { }
					} finally {
						mutex.release()
					}
				} catch (t: Throwable) {
					val mutex: Mutex = stateMutex
					mutex.seize()
					try {
						state = State.ReadyToStart
					} finally {
						mutex.release()
					}
					// Throwables that are not Exceptions still reset the state but skip
					// callOnFailedToStart.
					if (t is Exception) {
						callOnFailedToStart(t)
					}
				}
			}
		}.startBlockingOrThrowNotNeeded()
	} catch (e: NotNeededException) {
		throw RuntimeException("Service is already started")
	}
}
