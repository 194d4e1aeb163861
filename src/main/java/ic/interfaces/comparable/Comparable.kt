/*
 * Declares generic comparison against another value, returning an order relation rather than an
 * integer.
 */
package ic.interfaces.comparable

import ic.struct.order.OrderRelation

interface Comparable <Other: Any> {

    fun compareTo(other: Other): OrderRelation

}
