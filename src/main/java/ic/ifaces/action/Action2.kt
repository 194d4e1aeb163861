/*
 * Callback taking two arguments, contravariant in both argument types.
 */
package ic.ifaces.action

interface Action2<in Arg1, in Arg2> {

    fun run(arg1: Arg1, arg2: Arg2)

}
