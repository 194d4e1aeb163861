/*
 * Performs the same blend as NormalMixMode, but src alpha is first multiplied by a fixed alpha
 * held as a Double. The Float constructor widens to Double, so with alpha 0.5 an opaque src over
 * an opaque dst mixes the channels evenly.
 */
package ic.graphics.color.mixmode

import ic.graphics.color.Color

class NormalMixModeWithAlpha(
	private val alpha: Double
) : MixMode {

	constructor(alpha: Float) : this(alpha = alpha.toDouble())

	override fun mix(dst: Color, src: Color) = Color(
		red = (1.0 - (1.0 - src.alpha * alpha) * dst.alpha).let { layerAlpha ->
			(dst.red * (1.0 - layerAlpha) + src.red * layerAlpha)
		},
		green = (1.0 - (1.0 - src.alpha * alpha) * dst.alpha).let { layerAlpha ->
			(dst.green * (1.0 - layerAlpha) + src.green * layerAlpha)
		},
		blue = (1.0 - (1.0 - src.alpha * alpha) * dst.alpha).let { layerAlpha ->
			(dst.blue * (1.0 - layerAlpha) + src.blue * layerAlpha)
		},
		alpha = 1.0 - (1 - dst.alpha) * (1.0 - src.alpha * alpha)
	)

}
