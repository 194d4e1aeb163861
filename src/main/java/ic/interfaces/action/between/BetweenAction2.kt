/*
 * Binds SafeBetweenAction2 with error type None to Action2, with run deferring to the superclass;
 * Final supplies implementRun and doBetween from two lambdas.
 */
package ic.interfaces.action.between

import ic.annotations.Narrowing
import ic.annotations.Repeat
import ic.base.throwables.None
import ic.interfaces.action.Action2

abstract class BetweenAction2 <in Arg1, in Arg2>: SafeBetweenAction2<@UnsafeVariance Arg1, @UnsafeVariance Arg2, None>(), Action2<Arg1, Arg2> {

    @Synchronized
    @Repeat
    @Narrowing
    override fun run(arg1: Arg1, arg2: Arg2) = super.run(arg1, arg2)

    @Suppress("ClassName")
    class Final <in Arg1, in Arg2>(
        run: (arg1: Arg1, arg2: Arg2) -> Unit,
        runBetween: () -> Unit
    ): BetweenAction2<Arg1, Arg2>() {

        // The lambdas are kept in fields so the overrides can reach them; a bare run(...) inside
        // implementRun would resolve to the member method instead.
        private val runLambda: (arg1: Arg1, arg2: Arg2) -> Unit = run
        private val runBetweenLambda: () -> Unit = runBetween

        override fun implementRun(arg1: Arg1, arg2: Arg2) = runLambda(arg1, arg2)

        override fun doBetween() = runBetweenLambda()

    }

}
