/*
 * Declares a write of a value selected by an extra argument.
 */
package ic.ifaces.setter

interface Setter1<Type, Arg> {

	fun set(arg: Arg, value: Type)
}
