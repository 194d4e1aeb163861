/*
 * Tracks whether a controller is open and holds the environment and subject it was opened with.
 * Opening a controller that is already open closes it first, so its hooks see a full close before
 * the next open. Closing cancels the scope's tasks and runs onClose and internalOnClose before
 * clearing the fields, so those hooks can still read the subject and environment.
 */
package ic.design.control

import ic.design.task.scope.BaseTaskScope

abstract class BaseStatefulControllerWithEnv<Subject, State, Environment> :
        StatefulControllerWithEnv<Subject, State, Environment>,
        BaseTaskScope() {

    override var isOpen = false

    protected var environmentField: Environment? = null
    protected var subjectField: Subject? = null

    /**
     * These are unchecked casts over fields that are null before opening and after closing.
     */
    override val subject get() = subjectField as Subject
    override val environment get() = environmentField as Environment
    override val state get() = snapshotState()

    protected abstract fun snapshotState(): State

    final override fun open(environment: Environment, subject: Subject) {
        if (isOpen) close()
        environmentField = environment
        subjectField = subject
        isOpen = true
        onOpen()
    }


    protected open fun onOpen() = Unit
    protected open fun onOpenWithState(state: State) = Unit
    protected open fun onClose() = Unit
    internal open fun internalOnClose() = Unit


    // The subject is created only after the environment has been applied
    internal fun implementOpen(
            initSubject: () -> Subject,
            environment: Environment
    ): Subject {
        if (isOpen) close()
        environmentField = environment
        val subject = initSubject()
        subjectField = subject
        isOpen = true
        onOpen()
        return subject
    }

    override fun openWithState(
            environment: Environment,
            subject: Subject,
            state: State
    ) {
        open(environment, subject)
        onOpenWithState(state)
    }

    final override fun close() {
        if (!isOpen) return
        // Cleared before the hooks run, so a nested close called from them returns at the check
        // above.
        isOpen = false
        cancelTasks()
        onClose()
        internalOnClose()
        environmentField = null
        subjectField = null
        isOpen = false
    }

}
