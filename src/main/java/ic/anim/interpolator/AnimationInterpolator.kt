package ic.anim.interpolator

/**
 * The same as ic.gui.anim.interpolator.AnimationInterpolator, under the older package name.
 */
typealias AnimationInterpolator = ic.gui.anim.interpolator.AnimationInterpolator
