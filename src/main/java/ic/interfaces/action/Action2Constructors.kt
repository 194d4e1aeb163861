/*
 * Wraps a two-argument Kotlin lambda as an Action2 that forwards both arguments to it.
 */
package ic.interfaces.action

fun <Arg1, Arg2> Action2 (function: (arg1: Arg1, arg2: Arg2) -> Unit): Action2<Arg1, Arg2> = object :
    Action2<Arg1, Arg2>
{
    override fun run (arg1: Arg1, arg2: Arg2) {
        function(arg1, arg2)
    }
}
