/*
 * Keeps the set of running tasks behind a mutex: a task is added when it starts and removed when
 * it finishes, and a cancel request reaches every task still registered. Subclasses decide when to
 * cancel.
 */
package ic.design.task.scope

import ic.design.task.Task
import ic.parallel.mutex.Mutex
import ic.struct.collection.ext.copy.copyToList
import ic.struct.set.editable.EditableSet
import ic.struct.set.editable.default_.DefaultEditableSet

abstract class BaseTaskScope : TaskScope {


    private val mutex = Mutex()

    private val tasks: EditableSet<Task> = DefaultEditableSet()

    override fun notifyTaskStarted(task: Task) { mutex.seize(); try {
        tasks.addIfNotExists(task)
    } finally { mutex.release() } }

    override fun notifyTaskFinished(task: Task) { mutex.seize(); try {
        tasks.removeIfExists(task)
    } finally { mutex.release() } }

    override fun cancelTasks() { mutex.seize(); try {
        // Cancel a snapshot of the tasks, then forget them all
        val list = tasks.copyToList()
        // The loop walks a copied list, and the set is cleared only by empty() after every
        // cancel() has run.
        for (index in 0L until list.length) list.get(index).cancel()
        tasks.empty()
    } finally { mutex.release() } }


}
