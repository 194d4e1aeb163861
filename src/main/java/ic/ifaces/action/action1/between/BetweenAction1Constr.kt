package ic.ifaces.action.action1.between

/**
 * [BetweenAction1] which calls [run] on every call
 * and, from the second call on, calls [runInBetween] before it.*/
inline fun <Arg> BetweenAction1(
    crossinline runInBetween: () -> Unit,
    crossinline run: (Arg) -> Unit
): BetweenAction1<Arg> = object : BetweenAction1<Arg>() {

    override fun implementRun(arg: Arg) = run.invoke(arg)

    // Explicit invoke targets the lambda parameter rather than the same-named override.
    override fun runInBetween() = runInBetween.invoke()

}
