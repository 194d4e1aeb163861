/*
 * Draws a horizontal bar as a rounded background, with a child view whose width is the progress
 * fraction of the bar's width. Setting either color repaints its rounded background at once.
 * Setting progress clamps it to 0..1 and requests a layout, where onMeasure sizes the child and
 * onLayout pins it to the left edge.
 */
package ic.android.ui.view.progress.roundlinear

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import ic.android.ui.view.ext.setBackgroundRoundCorners
import ic.base.R

open class RoundLinearProgressBar @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

	private var remainingColorField: Int = 0x80ffffff.toInt()
	private var doneColorField: Int      = 0xffffffff.toInt()

	private val progressView = View(context)

	private var progressField: Float = 0f

	var remainingColorArgb: Int
	get() = remainingColorField
	set(value) {
		remainingColorField = value
		setBackgroundRoundCorners(value, 64F)
	}

	var doneColorArgb: Int
	get() = doneColorField
	set(value) {
		doneColorField = value
		progressView.setBackgroundRoundCorners(value, 64F)
	}

	var progress: Float
	get() = progressField
	set(value) {
		progressField = when {
			value < 0f -> 0f
			value > 1f -> 1f
			else -> value
		}
		requestLayout()
	}

	init {
		addView(progressView)
		// Without attributes, the setters run once with the default colors so both backgrounds get
		// painted. With attributes, the block below does the same using the XML values.
		if (attrs == null) {
			remainingColorArgb = remainingColorField
			doneColorArgb = doneColorField
		}
		attrs?.let {
			context
			.obtainStyledAttributes(attrs, R.styleable.RoundLinearProgressBar)
			.run {
				remainingColorArgb = getColor(
					R.styleable.RoundLinearProgressBar_remainingColor,
					remainingColorField
				)
				doneColorArgb = getColor(
					R.styleable.RoundLinearProgressBar_doneColor,
					doneColorField
				)
				progressField = getFloat(
					R.styleable.RoundLinearProgressBar_progress,
					progressField
				)
				recycle()
			}
		}
	}

	override fun onMeasure(
		widthMeasureSpec: Int,
		heightMeasureSpec: Int,
	) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec)
		// The child gets exactly the width spec times progress and the full height: for example, a
		// 200 px spec at 0.25 gives a 50 px wide child.
		progressView.measure(
			View.MeasureSpec.makeMeasureSpec(
				(View.MeasureSpec.getSize(widthMeasureSpec) * progressField).toInt(),
				View.MeasureSpec.EXACTLY
			),
			View.MeasureSpec.makeMeasureSpec(
				View.MeasureSpec.getSize(heightMeasureSpec),
				View.MeasureSpec.EXACTLY
			)
		)
	}

	override fun onLayout(
		changed: Boolean,
		l: Int,
		t: Int,
		r: Int,
		b: Int,
	) {
		progressView.run {
			// The child uses its measured width but this view's own height, b - t.
			layout(0, 0, measuredWidth, b - t)
		}
	}

}
