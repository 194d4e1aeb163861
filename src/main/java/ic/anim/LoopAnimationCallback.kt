package ic.anim

/**
 * The same as ic.gui.anim.LoopAnimationCallback, under the older package name.
 */
typealias LoopAnimationCallback = ic.gui.anim.LoopAnimationCallback
