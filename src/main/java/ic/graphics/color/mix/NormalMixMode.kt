/*
 * Blends src over dst, using a weight derived from both alphas to mix the color channels.
 */
package ic.graphics.color.mix

import ic.graphics.color.Color
import ic.graphics.color.ConstantColor

object NormalMixMode: MixMode {

	override fun mix(dst: Color, src: Color) : Color {

		// For example, src alpha 1 gives a weight of 1 (pure src color), and dst alpha 0 also
		// gives 1.
		val alpha = 1.0 - (1.0 - src.alpha) * dst.alpha

		val red   = dst.red   * (1 - alpha) + src.red   * alpha
		val green = dst.green * (1 - alpha) + src.green * alpha
		val blue  = dst.blue  * (1 - alpha) + src.blue  * alpha

		// The result alpha is 1 minus the product of both transparencies; for example, 0.5 and 0.5
		// give 0.75.
		val alphaResult = 1.0 - (1.0 - dst.alpha) * (1.0 - src.alpha)

		return ConstantColor(
			red   = red,
			green = green,
			blue  = blue,
			alpha = alphaResult
		)

	}

}
