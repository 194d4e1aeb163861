/*
 * Fixes the transition type to Unit, so callers set a state without a transition and subclasses
 * override hooks that leave it out. Each hook that takes a transition is final here and forwards
 * to its transition-free counterpart. onInitState and onUpdateState keep their base signatures.
 */
package ic.design.control

abstract class BaseSetStateControllerWithEnv<Subject, State, Env> :
        BaseSetStateControllerWithTransAndEnv<Subject, State, Unit, Env>(),
        SetStateControllerWithEnv<Subject, State, Env> {

    /**
     * Passes Unit as the transition, and the base decides between first initialization and an
     * update.
     */
    override fun setState(state: State) { super<BaseSetStateControllerWithTransAndEnv>.setState(state, Unit) }
    final override fun setState(state: State, transition: Unit) { super<BaseSetStateControllerWithTransAndEnv>.setState(state, transition) }


    protected open fun onSetState(state: State) = Unit
    protected open fun onTransitState(oldState: State?, state: State) = Unit
    protected open fun onChangeState(oldState: State?, state: State) = Unit
    protected open fun onChangeState(state: State) = Unit


    final override fun onSetState(state: State, transition: Unit?) { onSetState(state) }

    final override fun onTransitState(oldState: State?, state: State, transition: Unit?) {
        onTransitState(oldState, state)
    }

    /**
     * Runs the hook that takes the old and new states before the hook that takes only the new
     * state.
     */
    final override fun onChangeState(oldState: State?, state: State, transition: Unit?) {
        onChangeState(oldState, state)
        onChangeState(state)
    }

}
