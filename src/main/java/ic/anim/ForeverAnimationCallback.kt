package ic.anim

/**
 * The same as ic.gui.anim.ForeverAnimationCallback, under the older package name.
 */
typealias ForeverAnimationCallback = ic.gui.anim.ForeverAnimationCallback
