/*
 * Declares a one-argument action as a SafeAction1 whose error type is None.
 */
package ic.interfaces.action

import ic.base.throwables.None

fun interface Action1 <in Arg>: SafeAction1<@UnsafeVariance Arg, None> {

    override fun run (arg: Arg)

}
