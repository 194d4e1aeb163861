/*
 * A controller with an environment whose state can be set, using Unit transitions and also usable
 * as a plain SetState.
 */
package ic.design.control

import ic.ifaces.stateful.SetState

interface SetStateControllerWithEnv<Subject, State, Environment> :
        SetStateControllerWithTransAndEnv<Subject, State, Unit, Environment>,
        SetState<State>
