package ic.anim

/**
 * The same as ic.gui.anim.ValueAnimationCallback, under the older package name.
 */
typealias ValueAnimationCallback = ic.gui.anim.ValueAnimationCallback
