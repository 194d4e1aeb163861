package ic.base.vectors.float64vector3

/**
 * A Float64Vector3 whose components never change.
 */
class ConstantFloat64Vector3 (

	override val x: Double,

	override val y: Double,

	override val z: Double

) : BaseFloat64Vector3()
