/*
 * Contract for objects that can be emptied through a single call.
 */
package ic.ifaces.emptiable

interface Emptiable {

    fun empty()
}
