/*
 * Exposes DoNothingAction1 as Action1.DoNothing on Action1's companion object.
 */
package ic.ifaces.action.action1.ext

import ic.ifaces.action.action1.Action1
import ic.ifaces.action.action1.donothing.DoNothingAction1

val Action1.Companion.DoNothing get() = DoNothingAction1
