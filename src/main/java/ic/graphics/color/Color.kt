/*
 * Abstract RGBA color whose four Float64 components are supplied by subclasses and are expected in
 * 0..1. The companion holds shared ConstantColor instances. Packing to an ARGB Int32 and copying
 * both build on those four components.
 */
package ic.graphics.color

import ic.graphics.color.ext.toArgb
import Float64
import Int32

abstract class Color {

	companion object {

		/**
		 * Each constant is built once, so every use of the same name shares one instance; the
		 * components are ordered red, green, blue, alpha.
		 */
		val Transparent			  		: Color = ConstantColor(0.0, 0.0, 0.0, 0.0)
		val MoreTransparentBlack  		: Color = ConstantColor(0.0, 0.0, 0.0, 0.25)
		val Black				  		: Color = ConstantColor(0.0, 0.0, 0.0, 1.0)
		val White				  		: Color = ConstantColor(1.0, 1.0, 1.0, 1.0)

		val Gray				  		: Color = ConstantColor(0.5 , 0.5 , 0.5 , 1.0)
		val DarkerGray			  		: Color = ConstantColor(0.125 , 0.125 , 0.125 , 1.0)
		val DarkGray			   		: Color = ConstantColor(0.25 , 0.25 , 0.25 , 1.0)
		val LighterGray			  		: Color = ConstantColor(0.875 , 0.875 , 0.875 , 1.0)
		val EvenLighterGray		  		: Color = ConstantColor(0.9375 , 0.9375 , 0.9375 , 1.0)

		val Red					  		: Color = ConstantColor(1.0 , 0.0 , 0.0 , 1.0)
		val Blue				  		: Color = ConstantColor(0.0 , 0.0 , 1.0 , 1.0)

	}

	abstract val red   : Float64
	abstract val green : Float64
	abstract val blue  : Float64
	abstract val alpha : Float64

	/**
	 * Delegates to the companion toArgb extension, which clamps each component to 0..255 after
	 * scaling.
	 */
	fun toArgb () : Int32 = Color.toArgb(red, green, blue, alpha)

	/**
	 * Always returns a ConstantColor, whatever this color's subclass; components that are not
	 * passed keep this color's values.
	 */
	fun copy (
		red   : Float64 = this.red,
		green : Float64 = this.green,
		blue  : Float64 = this.blue,
		alpha : Float64 = this.alpha
	) : Color = ConstantColor(red, green, blue, alpha)

}
