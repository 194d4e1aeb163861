package ic.anim.interpolator

/**
 * The same as ic.gui.anim.interpolator.SmoothInterpolator, under the older package name.
 */
typealias SmoothInterpolator = ic.gui.anim.interpolator.SmoothInterpolator
