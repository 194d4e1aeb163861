package ic.anim.dynamic.newtonian

/**
 * The same as ic.gui.anim.dynamic.newtonian.NewtonianValueAnimator, under the older package name.
 */
typealias NewtonianValueAnimator = ic.gui.anim.dynamic.newtonian.NewtonianValueAnimator
