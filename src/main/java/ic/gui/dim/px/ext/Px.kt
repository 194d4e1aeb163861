/*
 * Pixel values stay Ints, and .px on a float truncates it.
 */
package ic.gui.dim.px.ext

inline val Int.px get() = this
inline val Float.px get() = this.toInt()
