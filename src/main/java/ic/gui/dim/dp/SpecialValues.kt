/*
 * Infinities mark sizes taken from the container or from the content.
 */
package ic.gui.dim.dp

const val ByContainer = Float.POSITIVE_INFINITY
const val ByContent = Float.NEGATIVE_INFINITY
