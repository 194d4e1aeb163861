/*
 * Declares a two-argument action as a SafeAction2 over None; Final wraps a lambda, and its run
 * calls that lambda with both arguments.
 */
package ic.interfaces.action

import ic.base.throwables.None

interface Action2 <in Arg1, in Arg2>: SafeAction2<@UnsafeVariance Arg1, @UnsafeVariance Arg2, None> {

    @Suppress("ClassName")
    class Final <in Arg1, in Arg2> (
        private val lambda: (arg1: Arg1, arg2: Arg2) -> Unit
    ): Action2<Arg1, Arg2> {

        override fun run (arg1: Arg1, arg2: Arg2) {
            lambda(arg1, arg2)
        }

    }

}
