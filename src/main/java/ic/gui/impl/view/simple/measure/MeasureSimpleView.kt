/*
 * Measures a simple view axis by axis: measureDimension resolves each component of sizeToMeasure
 * against the matching component of intrinsicSize, and the two results are repacked as an
 * Int32Vec2.
 */
package ic.gui.impl.view.simple.measure

import ic.base.vectors.int32vec2.Int32Vec2Operations

internal fun measureSimpleView (
	sizeToMeasure: Long,
	intrinsicSize: Long
) : Long {

	return Int32Vec2Operations.createInt32Vec2 (
		measureDimension(
			Int32Vec2Operations.getXFromInt32Vec2(sizeToMeasure),
			Int32Vec2Operations.getXFromInt32Vec2(intrinsicSize)
		),
		measureDimension(
			Int32Vec2Operations.getYFromInt32Vec2(sizeToMeasure),
			Int32Vec2Operations.getYFromInt32Vec2(intrinsicSize)
		)
	)

}
