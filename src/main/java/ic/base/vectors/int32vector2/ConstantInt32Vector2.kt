package ic.base.vectors.int32vector2

/**
 * An Int32Vector2 whose components never change.
 */
class ConstantInt32Vector2 (

	override val x: Int,

	override val y: Int

) : BaseInt32Vector2()
