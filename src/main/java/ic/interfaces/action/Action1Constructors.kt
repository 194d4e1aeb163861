/*
 * Wraps a Kotlin lambda as an Action1 whose run forwards the argument to it.
 */
package ic.interfaces.action

fun <Arg> Action1 (function: (arg: Arg) -> Unit): Action1<Arg> = object :
    Action1<Arg>
{
    override fun run (arg: Arg) {
        function(arg)
    }
}
