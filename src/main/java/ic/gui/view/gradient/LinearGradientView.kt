package ic.gui.view.gradient

import ic.graphics.color.Color
import ic.gui.view.simple.SimpleView

/**
 * View that displays a linear gradient
 * */
interface LinearGradientView : SimpleView {

	/** Start color, in ARGB format */
	var startColorArgb: Int

	/** Start color */
	var startColor: Color

	/** End color, in ARGB format */
	var endColorArgb: Int

	/** End color */
	var endColor: Color

	/** Horizontal component of the gradient direction */
	var directionX: Float

	/** Vertical component of the gradient direction */
	var directionY: Float

	/**
	 * Sets gradient background
	 * @param startColor start color, in ARGB format. See [startColorArgb]
	 * @param endColor end color, in ARGB format. See [endColorArgb]
	 * @param directionX See [directionX]
	 * @param directionY See [directionY]
	 * */
	fun setGradient (startColor: Int, endColor: Int, directionX: Float, directionY: Float)

	/**
	 * Sets gradient background
	 * @param startColor start color. See [startColor]
	 * @param endColor end color. See [endColor]
	 * @param directionX See [directionX]
	 * @param directionY See [directionY]
	 * */
	fun setGradient (startColor: Color, endColor: Color, directionX: Float, directionY: Float)

	/**
	 * A gradient has nothing to fit, so its intrinsic minimum is 0. Any size must come from
	 * widthDp, heightDp or the container.
	 */
	override fun getIntrinsicMinWidthInPx (containerHeight: Int) = 0

	override fun getIntrinsicMinHeightInPx (containerWidth: Int) = 0

}
