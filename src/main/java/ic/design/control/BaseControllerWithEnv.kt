package ic.design.control

import ic.design.task.scope.BaseTaskScope

/**
 * Controller with no state of its own (Unit): holds the environment and subject while open and
 * cancels its tasks on close. Subclasses that create their subject themselves fill the fields and
 * the open flag directly.
 */
abstract class BaseControllerWithEnv<Subject, Environment> :
        BaseTaskScope(),
        ControllerWithEnv<Subject, Environment> {

    override var isOpen = false
        protected set

    protected var environmentField: Environment? = null
    protected var subjectField: Subject? = null

    /**
     * Unchecked cast; before open or after close it yields null without throwing here.
     */
    @Suppress("UNCHECKED_CAST")
    override val subject get() = subjectField as Subject

    @Suppress("UNCHECKED_CAST")
    override val environment get() = environmentField as Environment

    override val state get() = Unit

    override fun open(environment: Environment, subject: Subject) {
        if (isOpen) close()
        environmentField = environment
        subjectField = subject
        isOpen = true
        onOpen()
    }

    override fun openWithState(environment: Environment, subject: Subject, state: Unit) =
        open(environment, subject)

    protected open fun onOpen() = Unit

    protected open fun onClose() = Unit

    /**
     * Tasks are cancelled before onClose, which can still read the subject and environment.
     */
    override fun close() {
        if (!isOpen) return
        isOpen = false
        cancelTasks()
        onClose()
        environmentField = null
        subjectField = null
    }

}
