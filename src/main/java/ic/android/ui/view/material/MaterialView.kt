/*
 * A FrameLayout that paints itself with a rounded, optionally outlined GradientDrawable background
 * and clips its children to the rounded area inside the outline. setMaterialParameters stores the
 * outer corner radii, the inner radii and the outline thickness, then rebuilds the background and
 * sets the padding. The constructor calls it from XML attributes when any are given. dispatchDraw
 * later reads paddedRadii and outlineThicknessPx to clip children, so both must be changed
 * together through setMaterialParameters.
 */
package ic.android.ui.view.material

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout

import ic.base.R

open class MaterialView @JvmOverloads constructor(context: Context,attrs :AttributeSet? =null,defStyleAttr :Int =0)
	:FrameLayout(context,attrs,defStyleAttr) {

	/**
	 * Eight values, an x and a y radius for each corner, in GradientDrawable order: top-left,
	 * top-right, bottom-right, bottom-left. Null when every corner is square and there is no
	 * outline.
	 */
	private var radii :FloatArray? = null
	/**
	 * Radii reduced by the outline thickness, used to clip children inside the stroke; null turns
	 * clipping off in dispatchDraw. Example: radius 16 and thickness 2 give 14 for each value.
	 */
	private var paddedRadii :FloatArray? = null
	private var outlineThicknessPx = 0

	init {
		clipToPadding = true
		if (attrs != null) {
			// Without attrs the view has no background until setMaterialParameters is called. The
			// single cornersRadius attribute is applied to all four corners, the colour defaults
			// to white and the outline thickness to none.
			context.obtainStyledAttributes(attrs,R.styleable.MaterialView).also { array ->
				val cornersRadiusPx = array.getDimensionPixelSize(
					R.styleable.MaterialView_cornersRadius,0
				)
				setMaterialParameters(
					topLeftCornerRadiusPx = cornersRadiusPx,
					topRightCornerRadiusPx = cornersRadiusPx,
					bottomLeftCornerRadiusPx = cornersRadiusPx,
					bottomRightCornerRadiusPx = cornersRadiusPx,
					colorArgb = array.getColor(R.styleable.MaterialView_color, Color.WHITE),
					outlineThicknessPx = array.getDimensionPixelSize(
						R.styleable.MaterialView_outlineThickness,0
					),
					outlineColorArgb = array.getColor(
						R.styleable.MaterialView_outlineColor, Color.TRANSPARENT
					),
					outlineDashLengthPx = array.getDimensionPixelSize(
						R.styleable.MaterialView_outlineDashLength,0
					)
				)
			}.recycle()
		}
	}

	fun setMaterialParameters(
		topLeftCornerRadiusPx :Int,
		topRightCornerRadiusPx :Int,
		bottomLeftCornerRadiusPx :Int,
		bottomRightCornerRadiusPx :Int,
		colorArgb :Int,
		outlineThicknessPx :Int =0,
		outlineColorArgb :Int =0,
		outlineDashLengthPx :Int =0
	) {
		this.outlineThicknessPx = outlineThicknessPx
		when {
			// Any nonzero corner or outline needs both arrays, because dispatchDraw clips with
			// paddedRadii. When everything is zero, both stay null and children draw unclipped.
			topLeftCornerRadiusPx != 0 || topRightCornerRadiusPx != 0 || bottomLeftCornerRadiusPx != 0 || bottomRightCornerRadiusPx != 0 || outlineThicknessPx != 0
			-> {
				radii = floatArrayOf(
					/* topLeft =*/ topLeftCornerRadiusPx.toFloat(),
					/* topLeft =*/ topLeftCornerRadiusPx.toFloat(),
					/* topRight =*/ topRightCornerRadiusPx.toFloat(),
					/* topRight =*/ topRightCornerRadiusPx.toFloat(),
					/* bottomRight =*/ bottomRightCornerRadiusPx.toFloat(),
					/* bottomRight =*/ bottomRightCornerRadiusPx.toFloat(),
					/* bottomLeft =*/ bottomLeftCornerRadiusPx.toFloat(),
					/* bottomLeft =*/ bottomLeftCornerRadiusPx.toFloat()
				)
				paddedRadii = floatArrayOf(
					/* topLeft =*/ (topLeftCornerRadiusPx - outlineThicknessPx).toFloat(),
					/* topLeft =*/ (topLeftCornerRadiusPx - outlineThicknessPx).toFloat(),
					/* topRight =*/ (topRightCornerRadiusPx - outlineThicknessPx).toFloat(),
					/* topRight =*/ (topRightCornerRadiusPx - outlineThicknessPx).toFloat(),
					/* bottomRight =*/ (bottomRightCornerRadiusPx - outlineThicknessPx).toFloat(),
					/* bottomRight =*/ (bottomRightCornerRadiusPx - outlineThicknessPx).toFloat(),
					/* bottomLeft =*/ (bottomLeftCornerRadiusPx - outlineThicknessPx).toFloat(),
					/* bottomLeft =*/ (bottomLeftCornerRadiusPx - outlineThicknessPx).toFloat()
				)

			} else -> {
				this.radii = null
				paddedRadii = null
			}
		}

		// A new drawable replaces the previous background on each call, so earlier settings are
		// not merged in.
		background = GradientDrawable().apply {
			shape = GradientDrawable.RECTANGLE
			cornerRadii = radii
			setColor(colorArgb)
			if (outlineThicknessPx > 0) {
				if (outlineDashLengthPx > 0) {
					// The dash gap equals the dash length, so 4 px gives 4 px dashes separated by
					// 4 px gaps.
					setStroke(outlineThicknessPx, outlineColorArgb,
						/* dashLength =*/ outlineDashLengthPx.toFloat(),
						/* dashGap =*/ outlineDashLengthPx.toFloat()
					)
				} else {
					setStroke(outlineThicknessPx,outlineColorArgb)
				}
			}
		}

		// Padding equal to the outline thickness keeps child content off the stroke; it also
		// overwrites any padding set earlier.
		setPadding(outlineThicknessPx,outlineThicknessPx,outlineThicknessPx,outlineThicknessPx)
	}

	override fun dispatchDraw(canvas: Canvas) {
		// Only children are clipped here; the background has already been drawn unclipped by
		// View.draw.
		if (paddedRadii == null) {
			super.dispatchDraw(canvas)
		} else {
			// Clip children to the rounded area inside the outline
			super.dispatchDraw(canvas.apply{ clipPath(Path().apply{
				// The clip bounds are inset by the outline thickness so the clip path lines up
				// with paddedRadii. Example: bounds 0..100 with thickness 2 become 2..98.
				addRoundRect(
					RectF(canvas.clipBounds.apply{ inset(outlineThicknessPx,outlineThicknessPx) }),
					paddedRadii!!,
					Path.Direction.CW
				)
			})})
		}
	}
}
