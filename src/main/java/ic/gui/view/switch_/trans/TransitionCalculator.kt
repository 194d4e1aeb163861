/*
 * Derives a transition by comparing a subclass-supplied state with the state recorded on the
 * previous call. The recorded state advances on every call, so calls must follow the actual order
 * of child changes.
 */
package ic.gui.view.switch_.trans

import ic.gui.trans.SimpleTransition

abstract class TransitionCalculator<State> {

    private var isOldStateInitialized: Boolean = false

    private var oldState: State? = null

    // The first call only records the state, so there is nothing to transition from yet
    fun getTransition(): SimpleTransition {
        if (isOldStateInitialized) {
            // The unchecked cast is needed because State may itself be nullable, so the flag
            // rather than null marks the first call.
            val previousState = oldState as State
            val newState = getState()
            this.oldState = newState
            return calculateTransition(previousState, newState)
        } else {
            this.oldState = getState()
            this.isOldStateInitialized = true
            return SimpleTransition.None
        }
    }



    protected abstract fun calculateTransition(oldState: State, newState: State): SimpleTransition

    protected abstract fun getState(): State

}
