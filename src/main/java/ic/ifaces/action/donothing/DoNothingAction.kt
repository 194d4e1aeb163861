/*
 * Singleton Action that takes no argument and whose run returns immediately with no effect.
 */
package ic.ifaces.action.donothing

import ic.base.annotations.DoesNothing
import ic.ifaces.action.Action

@Suppress("NOTHING_TO_INLINE")
object DoNothingAction : Action {

    @DoesNothing override inline fun run() {}
}
