/*
 * Int extremes mark sizes taken from content or from the container.
 */
package ic.gui.dim.px

const val ByContent = Int.MIN_VALUE
const val ByContainer = Int.MAX_VALUE
