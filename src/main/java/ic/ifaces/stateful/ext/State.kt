/*
 * Property syntax for state: assigning on a Unit-transition setter calls setState(value, Unit),
 * and reading returns the member state.
 */
package ic.ifaces.stateful.ext

import ic.ifaces.stateful.SetStateWithTransition
import ic.ifaces.stateful.Stateful

var <State> SetStateWithTransition<State, Unit>.state get() = state
set(value) { setState(value, Unit) }


val <State> Stateful<State>.state get() = state
