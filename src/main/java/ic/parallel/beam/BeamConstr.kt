/*
 * Builds a Beam from plain values and a lambda, so callers need not subclass it. The lambda
 * receives the running thread and the action index. actionsCount defaults to Long.MAX_VALUE, which
 * keeps the beam running until it is stopped.
 */
package ic.parallel.beam

import ic.parallel.beam.impl.BeamThread

fun Beam(
    actionsCount: Long = Long.MAX_VALUE,
    maxThreadsCount: Int,
    toDoInParallel: (thread: BeamThread, actionIndex: Long) -> Unit
) = object : Beam() {

    override val maxThreadsCount get() = thisMaxThreadsCount
    override val maxActionsCount get() = thisActionsCount

    override fun BeamThread.toDoInParallel(actionIndex: Long) {
        thisToDoInParallel(this, actionIndex)
    }

    // The parameters are copied under separate names so the overriding getters read them at call
    // time without clashing with the overridden members.
    private val thisMaxThreadsCount = maxThreadsCount
    private val thisActionsCount = actionsCount
    private val thisToDoInParallel = toDoInParallel
}
