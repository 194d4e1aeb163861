/*
 * Contract for a platform's threading backend: thread creation, mutexes, sleeping, stop
 * checkpoints, UI dispatch and default executors. Its default schedule sleeps on the task executor
 * and then hands the action to the callback executor. A mutex guards a canceled flag that is
 * shared with cancel.
 */
package ic.parallel.impl

import ic.base.annotations.ToOverride
import ic.base.throwables.NotNeededException
import ic.design.task.Task
import ic.ifaces.action.Action
import ic.ifaces.executor.BackgroundExecutor
import ic.ifaces.executor.Executor
import ic.parallel.mutex.Mutex
import ic.parallel.thread.Thread
import ic.parallel.thread.impl.StopThread
import ic.parallel.thread.impl.ThreadImplementation
import ua.mellevo.common.log.logInfo

interface ParallelEngine {

	val defaultTaskExecutor: Executor get() = BackgroundExecutor

	val defaultCallbackExecutor: Executor

	fun doInUiThread(action: Action): Task

	@Throws(StopThread::class)
	fun sleep(durationMs: Long)

	@ToOverride
	fun schedule (action: Action, delayMs: Long): Task? {
		val taskExecutor = ic.ifaces.executor.defaultTaskExecutor
		val callbackExecutor = ic.ifaces.executor.defaultCallbackExecutor
		val mutex = Mutex()
		logInfo { "${mutex.hashCode()} ExecutorTask" }
		var isCanceled = false
		var isFinished = false
		// Sleeps in the background, then runs the action through the callback executor unless canceled
		val taskHandle = taskExecutor.execute {
			try {
				sleep(delayMs)
			} catch (timeToStop: Throwable) {
				callbackExecutor.execute {
					logInfo { "${mutex.hashCode()} attemptOnThrownCallback" }
					mutex.seize()
					try {
						if (!isCanceled) {
							logInfo { "${mutex.hashCode()} onThrownCallback" }
							isFinished = true
							throw timeToStop
						}
					} finally {
						mutex.release()
					}
				}
				return@execute
			}
			callbackExecutor.execute {
				logInfo { "${mutex.hashCode()} attemptOnSuccessCallback" }
				mutex.seize()
				try {
					if (!isCanceled) {
						logInfo { "${mutex.hashCode()} onSuccessCallback" }
						isFinished = true
						action.run()
					}
				} finally {
					mutex.release()
				}
			}
		}
		return if (isFinished) null else object : Task {
			override fun cancel() {
				// Because the flag is set under the mutex, any callback that locks after this
				// skips its work. Stopping the background task is then best effort, and
				// NotNeededException is ignored.
				mutex.seize()
				try {
					isCanceled = true
				} finally {
					mutex.release()
				}
				try {
					taskHandle?.stopNonBlockingOrThrowNotNeeded()
				} catch (notNeeded: NotNeededException) {}
			}
		}
	}

	fun createThreadImplementation(thread: Thread): ThreadImplementation

	fun createMutex(): Mutex

	@Throws(StopThread::class)
	fun canBeStoppedHere()

}
