/*
 * Keeps the controller's current state and turns each setState into an ordered series of hooks.
 * The first state, whether set before opening or after it, is initialized: onInitState runs, then
 * onSetState, onTransitState and onChangeState, each with no old state and no transition. Later
 * calls always run onSetState and onTransitState, then onChangeState only when the new state
 * differs from the old one, then onUpdateState. Closing clears the state, so the next setState
 * initializes again.
 */
package ic.design.control

import ic.base.assert_.AssertException

abstract class BaseSetStateControllerWithTransAndEnv< Subject, State, Transition, Environment> :
        SetStateControllerWithTransAndEnv< Subject, State, Transition, Environment>,
        BaseStatefulControllerWithEnv<Subject, State, Environment>() {

    /**
     * Paired with a separate applied flag, because null here can't tell an unset state from a
     * State type that is itself nullable.
     */
    private var stateField: State? = null
    private var isStateApplied = false

    protected open fun onInitState(state: State) = Unit

    protected open fun onSetState(
            state: State,
            transition: Transition?
    ) = Unit

    protected open fun onTransitState(
            oldState: State?,
            state: State,
            transition: Transition?
    ) = Unit

    protected open fun onChangeState(
            oldState: State?,
            state: State,
            transition: Transition?
    ) = Unit

    protected open fun onUpdateState(
            oldState: State?,
            state: State,
            transition: Transition?
    ) = Unit


    override fun snapshotState(): State {
        if (!isStateApplied) throw AssertException(
                (this::class.qualifiedName ?: "Unknown") + ": No state applied"
        )
        @Suppress("UNCHECKED_CAST")
        return stateField as State
    }

    private fun initState(state: State) {
        stateField = state
        isStateApplied = true
        onInitState(state)
        // The transition given to the first setState is dropped, so the initialization hooks
        // always see null.
        onSetState(state, null)
        onTransitState(null, state, null)
        onChangeState(null, state, null)
    }

    private fun updateState(state: State, transition: Transition?) {
        if (!isStateApplied) throw AssertException(null)
        val oldState = stateField
        stateField = state
        onSetState(state, transition)
        onTransitState(oldState, state, transition)
        // The check uses equals, so setting an equal state skips onChangeState but still runs
        // onUpdateState.
        if (state != oldState) onChangeState(oldState, state, transition)
        onUpdateState(oldState, state, transition)
    }

    override fun setState(state: State, transition: Transition) {
        if (isStateApplied) updateState(state, transition)
        else initState(state)
    }

    /**
     * Runs after open has called onOpen and installs the given state as a fresh initialization,
     * replacing any state set before.
     */
    final override fun onOpenWithState(state: State) { initState(state) }

    override fun internalOnClose() {
        stateField = null
        isStateApplied = false
    }

}
