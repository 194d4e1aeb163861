package ic.interfaces.action.between

/**
 * Builds a BetweenAction1 from two lambdas; neither one is wrapped or checked.
 */
fun <Arg> BetweenAction1 (
    doBetween: () -> Unit,
    run: (arg: Arg) -> Unit
): BetweenAction1<Arg> = object : BetweenAction1<Arg>() {

    // invoke() targets the parameters, not the members of the same name
    override fun implementRun(arg: Arg) = run.invoke(arg)

    override fun doBetween() = doBetween.invoke()

}
