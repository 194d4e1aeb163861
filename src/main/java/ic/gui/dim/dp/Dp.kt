/*
 * Dp values are plain floats, so Dp(16) simply yields 16f.
 */
package ic.gui.dim.dp

fun Dp (int32: Int) = int32.toFloat()
