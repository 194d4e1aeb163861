/*
 * Extension overloads that set a view's background to a RoundCornersDrawable; they differ in
 * taking raw pixel radii per corner, one pixel radius, or Float values scaled by
 * screenDensityFactor and truncated.
 */
package ic.android.ui.view.ext

import android.view.View
import ic.android.system.screenDensityFactor
import ic.base.kfunctions.DoNothing

/**
 * Arguments are reordered clockwise (top left, top right, bottom right, bottom left) for the
 * drawable's constructor, and all values are used as pixels.
 */
fun View.setBackgroundRoundCorners(

	color				: Int		= 0,

	topLeftCornerRadiusPx		: Int		= 0,
	topRightCornerRadiusPx		: Int		= 0,
	bottomLeftCornerRadiusPx	: Int		= 0,
	bottomRightCornerRadiusPx	: Int		= 0,

	strokeWidthPx			: Int		= 0,
	strokeColorArgb			: Int		= 0,

	beforeDraw			: () -> Unit 	= {}

) = setBackground(RoundCornersDrawable(

	topLeftCornerRadiusPx,
	topRightCornerRadiusPx,
	bottomRightCornerRadiusPx,
	bottomLeftCornerRadiusPx,

	color,
	strokeWidthPx,
	strokeColorArgb,

	beforeDraw

))

fun intArrayToFloat(intArray: IntArray) =

	intArray.map { it.toFloat() }.toFloatArray()

/**
 * An Int radius is used as pixels on all four corners, unscaled.
 */
fun View.setBackgroundRoundCorners(

	color 			: Int 		= 0,
	cornersRadius 	: Int,
	strokeWidth		: Int 		= 0,
	strokeColorArgb	: Int 		= 0,

	beforeDraw		: () -> Unit 	= {}

) = setBackground(RoundCornersDrawable(

	cornersRadius, cornersRadius, cornersRadius, cornersRadius,

	color,
	strokeWidth,
	strokeColorArgb,

	beforeDraw

))

/**
 * Only the Float radius is scaled: 8f at a factor of 2.5 gives 20 px, and strokeWidth stays in
 * pixels.
 */
fun View.setBackgroundRoundCorners(

	color 			: Int 		= 0,
	cornersRadius 	: Float,
	strokeWidth		: Int 		= 0,
	strokeColorArgb	: Int 		= 0,

	beforeDraw		: () -> Unit 	= DoNothing

) = setBackground(RoundCornersDrawable(

	(cornersRadius * screenDensityFactor).toInt(),
	(cornersRadius * screenDensityFactor).toInt(),
	(cornersRadius * screenDensityFactor).toInt(),
	(cornersRadius * screenDensityFactor).toInt(),

	color,
	strokeWidth,
	strokeColorArgb,

	beforeDraw

))

/**
 * Radius and stroke width are both scaled and truncated, so 1.5f at factor 1.0 gives a 1 px
 * stroke.
 */
fun View.setBackgroundRoundCorners(

	color 			: Int			= 0,
	cornersRadius 	: Float,
	strokeWidth		: Float,
	strokeColor 	: Int			= 0,

	beforeDraw		: () -> Unit	= {}

) = setBackground(RoundCornersDrawable(

	(cornersRadius * screenDensityFactor).toInt(),
	(cornersRadius * screenDensityFactor).toInt(),
	(cornersRadius * screenDensityFactor).toInt(),
	(cornersRadius * screenDensityFactor).toInt(),

	color,
	(strokeWidth * screenDensityFactor).toInt(),
	strokeColor,

	beforeDraw

))

/**
 * Top corners share one scaled radius and bottom corners another, and stroke width stays in
 * pixels.
 */
fun View.setBackgroundRoundCorners(

	color 			: Int 		= 0,
	topCornersRadius 	: Float		= 0f,
	bottomCornersRadius	: Float		= 0f,
	strokeWidth		: Int 		= 0,
	strokeColorArgb		: Int 		= 0,

	beforeDraw		: () -> Unit 	= {}

) = setBackground(RoundCornersDrawable(

	(topCornersRadius * screenDensityFactor).toInt(), (topCornersRadius * screenDensityFactor).toInt(),
	(bottomCornersRadius * screenDensityFactor).toInt(), (bottomCornersRadius * screenDensityFactor).toInt(),

	color,
	strokeWidth,
	strokeColorArgb,

	beforeDraw

))
