package ic.gui.anim.interpolator

import kotlin.math.PI
import kotlin.math.cos

/**
 * Eases in and out: slow at both ends, fastest in the middle (a half cosine wave). Time outside
 * [0; 1] is clamped.
 */
object SmoothInterpolator : AnimationInterpolator {

	override fun getPhase(time: Float): Float = ((1 - cos(PI * time.coerceIn(0f, 1f))) / 2).toFloat()

}
