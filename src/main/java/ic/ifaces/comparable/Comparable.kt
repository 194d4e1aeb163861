/*
 * Deprecated comparison contract that returns an OrderRelation instead of an Int.
 */
package ic.ifaces.comparable

import ic.struct.order.OrderRelation

@Deprecated("Use normal Kotlin comparable")
interface Comparable<in Other> {

    infix fun compareTo (other: Other): OrderRelation
}
