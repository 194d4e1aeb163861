/*
 * Binds SafeBetweenAction1 with error type None to Action1, routing run to the superclass
 * implementation while holding this object's monitor.
 */
package ic.interfaces.action.between

import ic.annotations.Narrowing
import ic.annotations.Repeat
import ic.base.throwables.None
import ic.interfaces.action.Action1

abstract class BetweenAction1<in Arg> : SafeBetweenAction1<@UnsafeVariance Arg, None>(), Action1<Arg> {

    @Synchronized
    @Repeat
    @Narrowing
    override fun run (arg: Arg) = super.run(arg)

}
