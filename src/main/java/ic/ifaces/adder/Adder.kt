/*
 * Declares a one-method contract for anything that accepts items one at a time.
 */
package ic.ifaces.adder

interface Adder<Item> {

    fun add(item: Item)
}
