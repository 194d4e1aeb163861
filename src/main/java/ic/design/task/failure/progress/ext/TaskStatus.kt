/*
 * Result slot polled by run; its values are Any?, so one sealed type serves every generic use.
 */
package ic.design.task.failure.progress.ext

sealed class TaskStatus {
	object InProgress : TaskStatus()
	class Success(val output: Any?) : TaskStatus()
	class Failure(val failure: Any?) : TaskStatus()
}
