/*
 * Contract for a list whose count is always its length.
 */
package ic.struct.list.abstr

import ic.interfaces.countable.Countable

interface AbstractList : Countable {

    override val count; get() = length

    val length: Int
}
