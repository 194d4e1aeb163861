/*
 * Interpolates two colors channel by channel, including alpha, into a new ConstantColor by using
 * the scalar denormalize on each channel.
 */
package ic.math

import ic.graphics.color.Color
import ic.graphics.color.ConstantColor

fun Float.denormalize(a: Color, b: Color): Color {
	return ConstantColor(
		red = this.denormalize(a.red, b.red),
		green = this.denormalize(a.green, b.green),
		blue = this.denormalize(a.blue, b.blue),
		alpha = this.denormalize(a.alpha, b.alpha)
	)
}
