package ic.design.task.scope

import ic.design.task.Task
import ic.ifaces.lifecycle.hasopenstate.HasIsOpenState

interface TaskScope : HasIsOpenState {

    /**
     * Registers a task so that cancelTasks() can cancel it until it is finished.
     */
    fun notifyTaskStarted(task: Task)

    /** Should be called when a task is completed.
     * This will not cause the task to be canceled. */
    fun notifyTaskFinished(task: Task)

    /** Tasks that are already finished will not be canceled */
    fun cancelTasks()

}
