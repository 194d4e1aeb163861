package ic.base.vectors.float32vector2

/**
 * A Float32Vector2 whose components never change.
 */
class ConstantFloat32Vector2 (

	override val x: Float,

	override val y: Float

) : BaseFloat32Vector2()
