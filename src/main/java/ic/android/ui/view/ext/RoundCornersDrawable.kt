/*
 * Builds a filled, optionally stroked rectangle drawable with its own radius per corner, and runs
 * a caller's callback before each draw so state can change just before painting.
 */
package ic.android.ui.view.ext

import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable

internal class RoundCornersDrawable(

	topLeft	: Int,
	topRight	: Int,
	bottomRight	: Int,
	bottomLeft	: Int,

	color		: Int,
	strokeWidth	: Int,
	strokeColorArgb	: Int,

	private val beforeDraw	: () -> Unit

) : GradientDrawable() {


	init {

		shape = RECTANGLE

		// Each corner takes two radii (x and y), clockwise from the top left
		cornerRadii = IntArray(8) {

			when (it) {
				0, 1 -> topLeft
				2, 3 -> topRight
				4, 5 -> bottomRight
				else -> bottomLeft
			}

		}.map {
			it.toFloat()
		}.toFloatArray()

		setColor(color)

		setStroke(strokeWidth, strokeColorArgb)

	}


	/**
	 * The callback runs first, then the superclass paints.
	 */
	override fun draw(canvas: Canvas) {
		beforeDraw()
		super.draw(canvas)
	}


}
