/*
 * Pixel values are plain Ints, and floats are truncated toward zero.
 */
package ic.gui.dim.px

inline fun Px (int32: Int) = int32
inline fun Px (float32: Float) = float32.toInt()
