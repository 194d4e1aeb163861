package ic.anim.interpolator

/**
 * The phase is the progress itself, so the animation runs at an even pace.
 */
object LinearInterpolator : AnimationInterpolator {

	override fun getPhase(time: Float) = time

}
