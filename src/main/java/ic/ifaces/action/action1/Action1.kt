package ic.ifaces.action.action1

/** Common interface for actions which take one argument.
 *
 * @see Action1Constr – default implementation */
@Suppress("EXPERIMENTAL_FEATURE_WARNING")
fun interface Action1<in Arg> {

    /**
     * Empty companion lets extension functions be attached to Action1 itself.
     */
    companion object

    fun run(arg: Arg)

}
