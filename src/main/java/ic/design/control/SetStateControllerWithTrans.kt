/*
 * A controller whose state can be set with a transition, with a Unit environment, so it can be
 * opened with just a subject.
 */
package ic.design.control

interface SetStateControllerWithTrans<Subject, State, Transition> :
        SetStateControllerWithTransAndEnv<Subject, State, Transition, Unit>,
        StatefulController<Subject, State>
