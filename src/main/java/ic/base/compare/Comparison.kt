/*
 * Named sign values for comparison results: 1 when A is greater, -1 when A is less.
 */
package ic.base.compare

const val AGreaterThanB: Int = 1
const val ALessThanB: Int = -1
