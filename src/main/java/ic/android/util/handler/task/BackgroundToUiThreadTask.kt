package ic.android.util.handler.task

import ic.android.util.handler.executor.UiThreadExecutor
import ic.base.throwables.FailureException
import ic.base.throwables.NotNeeded
import ic.design.task.Task
import ic.interfaces.action.Action
import ic.interfaces.executor.BackgroundExecutor
import ic.interfaces.executor.Executor
import ic.interfaces.stoppable.Stoppable
import ic.parallel.sync.Lock
import ic.parallel.thread.Thread

/**
 * Runs run on BackgroundExecutor and delivers its outcome on UiThreadExecutor. Returns null if a
 * callback already ran before execute returned.
 */
fun <Result> BackgroundToUiThreadTask(
	run: () -> Result,
	onFinish: () -> Unit = {},
	onThrown: (Throwable) -> Unit = { throw it },
	onSuccess: (Result) -> Unit
) : Task? {

	val executor: Executor = BackgroundExecutor
	val callbackExecutor: Executor = UiThreadExecutor
	val lock = Lock()
	var isCanceled = false
	var isFinished = false

	val stoppable: Stoppable? = executor.execute(object : Action {
		override fun run() {
			val result: Result
			try {
				result = run()
			} catch (thrown: Throwable) {
				callbackExecutor.execute(object : Action {
					override fun run() {
						// Delivery and cancel share this lock, so once isCanceled is set, neither
						// onFinish nor a result callback runs.
						synchronized(lock) {
							if (!isCanceled) {
								isFinished = true
								onFinish()
								// onFinish always precedes onThrown. The default onThrown rethrows
								// on the UI thread.
								onThrown(thrown)
							}
						}
					}
				})
				return
			}
			callbackExecutor.execute(object : Action {
				override fun run() {
					synchronized(lock) {
						if (!isCanceled) {
							isFinished = true
							onFinish()
							onSuccess(result)
						}
					}
				}
			})
		}
	})

	// isFinished is read once, right after execute returns, so a result that arrives later still
	// yields a Task.
	return if (isFinished) {
		null
	} else object : Task {

		override fun cancel() {
			synchronized(lock) {
				if (isCanceled) {
					return
				}
			}
			// Stopping may block, so it is done on a separate thread
			if (stoppable != null) {
				object : Thread() {
					override fun toDoInBackground() {
						try {
							stoppable.stopOrThrowNotNeeded()
						} catch (_: NotNeeded) { }
					}
				}.startNonBlockingOrThrowNotNeeded()
			}
			synchronized(lock) {
				isCanceled = true
			}
		}
	}

}

/**
 * Same flow, but a FailureException thrown by run is passed to onFailure as its failure value.
 */
fun <Result> BackgroundToUiThreadTaskCatchingFailureException(
	run: () -> Result,
	onFinish: () -> Unit = {},
	onFailure: (Any) -> Unit,
	onSuccess: (Result) -> Unit
) : Task? {

	val executor: Executor = BackgroundExecutor
	val callbackExecutor: Executor = UiThreadExecutor
	val lock = Lock()
	var isCanceled = false
	var isFinished = false

	val stoppable: Stoppable? = executor.execute(object : Action {
		override fun run() {
			val result: Result
			try {
				result = run()
			} catch (thrown: Throwable) {
				callbackExecutor.execute(object : Action {
					override fun run() {
						synchronized(lock) {
							if (!isCanceled) {
								isFinished = true
								// onFinish runs even when the throwable is rethrown below.
								onFinish()
								// Anything other than a FailureException is rethrown
								if (thrown !is FailureException) throw thrown
								onFailure(thrown.failure)
							}
						}
					}
				})
				return
			}
			callbackExecutor.execute(object : Action {
				override fun run() {
					synchronized(lock) {
						if (!isCanceled) {
							isFinished = true
							onFinish()
							onSuccess(result)
						}
					}
				}
			})
		}
	})

	return if (isFinished) {
		null
	} else object : Task {

		override fun cancel() {
			synchronized(lock) {
				if (isCanceled) {
					return
				}
			}
			// Stopping may block, so it is done on a separate thread
			if (stoppable != null) {
				object : Thread() {
					override fun toDoInBackground() {
						try {
							stoppable.stopOrThrowNotNeeded()
						} catch (_: NotNeeded) { }
					}
				}.startNonBlockingOrThrowNotNeeded()
			}
			synchronized(lock) {
				isCanceled = true
			}
		}
	}

}
