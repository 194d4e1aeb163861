/*
 * Wraps a one-argument lambda as an Action1 that forwards run.
 */
package ic.ifaces.action.action1

inline fun <Arg> Action1(crossinline function: (Arg) -> Unit): Action1<Arg> = object : Action1<Arg> {
    override fun run(arg: Arg) = function(arg)
}
