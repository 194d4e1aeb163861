/*
 * Builds Task objects: one from a plain cancel lambda, the other, deprecated, by delegating every
 * argument to ExecutorTask.
 */
package ic.design.task

import ic.design.task.executor.ExecutorTask
import ic.ifaces.executor.Executor
import ic.ifaces.executor.defaultCallbackExecutor
import ic.ifaces.executor.defaultTaskExecutor

/**
 * Each cancel call on the returned task runs the given lambda.
 */
fun Task (cancel: () -> Unit): Task = object: Task {
	override fun cancel () = cancel()
}

/**
 * The default onThrown rethrows the throwable, and the default onFinish does nothing.
 */
@Deprecated("Do not use ExecutorTask's")
fun <Result> Task(
	executor: Executor = defaultTaskExecutor,
	callbackExecutor: Executor = defaultCallbackExecutor,
	run: () -> Result,
	onFinish: () -> Unit = { },
	onThrown: (Throwable) -> Unit = { throw it },
	onSuccess: (Result) -> Unit
): Task? = ExecutorTask(
	executor = executor,
	callbackExecutor = callbackExecutor,
	run = run,
	onFinish = onFinish,
	onThrown = onThrown,
	onSuccess = onSuccess
)
