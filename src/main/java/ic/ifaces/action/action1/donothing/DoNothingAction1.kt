/*
 * Singleton Action1 that accepts any argument, even null, and does nothing with it.
 */
package ic.ifaces.action.action1.donothing

import ic.base.annotations.DoesNothing
import ic.ifaces.action.action1.Action1

@Suppress("NOTHING_TO_INLINE")
object DoNothingAction1: Action1<Any?> {

    @DoesNothing override inline fun run(arg: Any?) {}
}
