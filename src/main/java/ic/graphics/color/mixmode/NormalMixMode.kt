/*
 * Blends src over dst, with result alpha 1-(1-da)(1-sa). Each channel uses layerAlpha 1-(1-sa)*da,
 * so a fully transparent dst takes src color entirely, and with da 1 and sa 0.5 the channels mix
 * evenly.
 */
package ic.graphics.color.mixmode

import ic.graphics.color.Color

object NormalMixMode : MixMode {

	override fun mix(dst: Color, src: Color) = Color(
		red = (1f - (1f - src.alpha) * dst.alpha).let { layerAlpha ->
			(dst.red * (1f - layerAlpha) + src.red * layerAlpha)
		},
		green = (1f - (1f - src.alpha) * dst.alpha).let { layerAlpha ->
			(dst.green * (1f - layerAlpha) + src.green * layerAlpha)
		},
		blue = (1f - (1f - src.alpha) * dst.alpha).let { layerAlpha ->
			(dst.blue * (1f - layerAlpha) + src.blue * layerAlpha)
		},
		alpha = 1f - (1f - dst.alpha) * (1f - src.alpha)
	)
}
