package ic.graphics.color

import Float64

/**
 * A Color whose components never change.
 */
class ConstantColor (

	override val red   : Float64,

	override val green : Float64,

	override val blue  : Float64,

	override val alpha : Float64

) : Color()
