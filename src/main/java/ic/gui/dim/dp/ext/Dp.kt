/*
 * Dp values stay plain floats, so .dp only converts the number type.
 */
package ic.gui.dim.dp.ext

val Int.dp inline get() = this.toFloat()
val Float.dp inline get() = this
val Double.dp inline get() = this.toFloat()
