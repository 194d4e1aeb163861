/*
 * Models a task that is either in progress or finished with an untyped output or failure.
 */
package ic.design.task.ext

sealed class TaskStatus {
    object InProgress : TaskStatus()
    class Success(val output: Any?) : TaskStatus()
    class Failure(val failure: Any?) : TaskStatus()
}
