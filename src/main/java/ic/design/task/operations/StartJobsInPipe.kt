/*
 * Runs two asynchronous jobs one after another and returns one Task that can cancel whichever job
 * is running. The first job's output, mapped by a caller function, becomes the second job's input.
 * Both overloads use the same scheme: a lock guards a current-task variable and a canceled flag,
 * and the nested job callbacks and the returned Task all share them. Each job is started through
 * its progress-capable interface, and its progress is ignored. The finish handler runs before the
 * success or failure handler, and neither runs after cancellation.
 */
package ic.design.task.operations

import ic.design.task.JobCallbackWithFailureAndProgress
import ic.design.task.JobWithFailure
import ic.design.task.JobWithFailureAndProgress
import ic.design.task.Task
import ic.parallel.sync.Lock

/**
 * Returns null when no task is recorded once the first start call returns, for example when the
 * first start returned null and no running second job was stored by a callback.
 */
fun <
	FirstJobInput : Any?,
	FirstJobOutput : Any?,
	FirstJobFailure : Any,
	SecondJobInput : Any?,
	SecondJobOutput : Any?,
	SecondJobFailure : Any
>startJobsInPipe (
	input1 : FirstJobInput,
	job1 : JobWithFailure <FirstJobInput, FirstJobOutput, FirstJobFailure>,
	onFailure1 : (FirstJobFailure) -> Unit,
	getInput2 : (FirstJobOutput) -> SecondJobInput,
	job2 : JobWithFailure <SecondJobInput, SecondJobOutput, SecondJobFailure>,
	onFailure2 : (SecondJobFailure) -> Unit,
	onFinish : () -> Unit = {},
	onSuccess : (SecondJobOutput) -> Unit
) : Task? {

	// Guards currentTask and canceled against callbacks arriving on other threads and against
	// cancel().
	val lock = Lock()

	// Task of the job now running; null when none is running or after cancel.
	var currentTask : Task? = null

	var canceled = false

	// The first job is started while holding the lock, so a callback on another thread waits until
	// the returned task has been recorded.
	return synchronized(lock) {
		val task = (
			(job1 as JobWithFailureAndProgress<
                FirstJobInput,
                FirstJobOutput,
                FirstJobFailure,
                Any
            >).start(
				input1,
				object : JobCallbackWithFailureAndProgress<
					FirstJobOutput,
					FirstJobFailure,
					Any
				>() {

					override fun onFailure(failure: FirstJobFailure) {
                        synchronized (lock) {
                            currentTask = null
                            // Once canceled, the caller gets neither finish nor failure
                            // notification.
                            if (canceled) return
                        }

						// Handlers run after the lock is released, finish first and then failure.
						onFinish()
						onFailure1(failure)
					}

					override fun onSuccess(output: FirstJobOutput) {
                        synchronized (lock) {
                            if (canceled) return

                            // The second job's task replaces the first job's task. getInput2 runs
                            // under the lock. If this start returns null, currentTask becomes
                            // null.
                            currentTask = (
                                (job2 as JobWithFailureAndProgress<
                                    SecondJobInput,
                                    SecondJobOutput,
                                    SecondJobFailure,
                                    Any
                                >).start(
                                    getInput2(output),
                                    object : JobCallbackWithFailureAndProgress<
                                        SecondJobOutput,
                                        SecondJobFailure,
                                        Any
                                    >() {

                                        override fun onFailure(failure: SecondJobFailure) {
                                            synchronized (lock) {
                                                currentTask = null
                                                if (canceled) return
                                            }

                                            onFinish()
                                            onFailure2(failure)
                                        }

                                        override fun onSuccess(output: SecondJobOutput) {
                                            synchronized (lock) {
                                                currentTask = null
                                                if (canceled) return
                                            }

                                            onFinish()
                                            onSuccess(output)
                                        }

                                        // Completion is reported only from success or failure, so
                                        // the job's own finish and progress signals are dropped.
                                        override fun onFinish() {}

                                        override fun onProgress(progress: Any) {}

                                    }
                                )
                            )
                        }
					}

					// Ignored here as well; the pipe reports finish itself after the second job
					// ends.
					override fun onFinish() {}

					override fun onProgress(progress: Any) {}
				}
			)
		)

		// A null task must not overwrite a task the callback may already have set
		if (task != null) currentTask = task

		// Example: if the first job succeeds during start and the second job's start returns null,
		// currentTask stays null and the caller gets null.
		if (currentTask == null) return@synchronized null

		return object : Task {

			/**
			 * The flag is set before cancelling, so results that arrive later are dropped. A
			 * repeated call does nothing more, because currentTask is already null.
			 */
			override fun cancel() {
				synchronized (lock) {
					canceled = true
					currentTask?.cancel()
					currentTask = null
				}
			}
		}
	}
}




/**
 * Shorthand for jobs whose output and failure carry no data: the first failure handler takes no
 * argument, and the second job always gets Unit as input.
 */
fun <
	FirstJobInput : Any?,
	SecondJobOutput : Any?,
	SecondJobFailure : Any
>startJobsInPipe (
	firstJobInput : FirstJobInput,
	firstJob : JobWithFailure <FirstJobInput, Unit, Unit>,
	onFirstJobFailure : () -> Unit,
	secondJob : JobWithFailure <Unit, SecondJobOutput, SecondJobFailure>,
	onSecondJobFailure : (SecondJobFailure) -> Unit,
	onFinish : () -> Unit = {},
	onSuccess : (SecondJobOutput) -> Unit
) : Task? {

	val lock = Lock()
	var currentTask : Task? = null
	var canceled = false

	// Same locking as above: starting under the lock keeps early callbacks from other threads
	// waiting until the task is stored.
	return synchronized(lock) {

		val task = (
			(firstJob as JobWithFailureAndProgress <
                FirstJobInput,
                Unit,
                Unit,
                Any
            >).start(
				firstJobInput,
				object : JobCallbackWithFailureAndProgress<Unit, Unit, Any>() {

					override fun onFailure(failure: Unit) {
                        synchronized (lock) {
                            currentTask = null
                            // A canceled pipe stays silent and skips both onFinish and the failure
                            // handler.
                            if (canceled) return
                        }

						onFinish()
						onFirstJobFailure()
					}

					override fun onSuccess(output: Unit) {
                        synchronized (lock) {
                            if (canceled) return

                            // Unlike the first overload, no mapping function runs here. The second
                            // job is started with Unit once the first succeeds.
                            currentTask = (
                                (secondJob as JobWithFailureAndProgress<
                                    Unit,
                                    SecondJobOutput,
                                    SecondJobFailure,
                                    Any
                                >).start(
                                    Unit,
                                    object : JobCallbackWithFailureAndProgress<
                                        SecondJobOutput,
                                        SecondJobFailure,
                                        Any
                                    >() {

                                        override fun onFailure(
                                            failure: SecondJobFailure
                                        ) {
                                            synchronized (lock) {
                                                currentTask = null
                                                if (canceled) return
                                            }

                                            onFinish()
                                            onSecondJobFailure(failure)
                                        }

                                        override fun onSuccess(
                                            output: SecondJobOutput
                                        ) {
                                            // Clearing currentTask here means a later cancel() has
                                            // nothing left to cancel.
                                            synchronized (lock) {
                                                currentTask = null
                                                if (canceled) return
                                            }

                                            onFinish()
                                            onSuccess(output)
                                        }

                                        override fun onFinish() {}

                                        override fun onProgress(progress: Any) {}

                                    }
                                )
                            )
                        }
					}

					override fun onFinish() {}

					override fun onProgress(progress: Any) {}
				}
			)
		)

		// A null task must not overwrite a task the callback may already have set
		if (task != null) currentTask = task

		// Null means nothing is left running, so there is nothing to cancel.
		if (currentTask == null) return@synchronized null

		return object : Task {

			/**
			 * Cancels the running job, whether first or second, and makes every later callback
			 * return early.
			 */
			override fun cancel() {
				synchronized (lock) {
					canceled = true
					currentTask?.cancel()
					currentTask = null
				}
			}
		}
	}
}
