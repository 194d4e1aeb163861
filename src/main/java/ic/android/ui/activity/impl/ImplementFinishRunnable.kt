/*
 * Runs the delayed finish posted by ActivityImpl.implementFinish; unless cancelled, it reports its
 * task as finished to the scope and then calls superFinish.
 */
package ic.android.ui.activity.impl

import ic.design.task.Task
import ic.design.task.scope.TaskScope

import kotlin.jvm.internal.Ref

class ImplementFinishRunnable(
    private val isCanceled: Ref.BooleanRef,
    private val task: Ref.ObjectRef<Task?>,
    private val scope: TaskScope,
    private val activityImpl: ActivityImpl
) : Runnable {
    override fun run() {
        if (!isCanceled.element) {
            task.element?.let { scope.notifyTaskFinished(it) }
            activityImpl.superFinish()
        }
    }

}
