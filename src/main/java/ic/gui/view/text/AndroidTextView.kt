/*
 * Backs the toolkit's text view with an Android TextView. Each property setter stores its value
 * and immediately pushes it into the Android widget, converting units, flags or gravity as needed.
 * The text and spans properties both trigger one rebuild that layers span colors and clickable
 * links over the plain string. It also enables link navigation only when needed, then requests a
 * new layout.
 */
package ic.gui.view.text

import android.content.Context
import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View

import ic.graphics.color.Color
import ic.graphics.color.ext.fromArgb
import ic.graphics.color.ext.toArgb
import ic.gui.align.center
import ic.gui.dim.dp.screenDensityFactor
import ic.gui.font.AndroidFont
import ic.gui.font.Font
import ic.gui.view.AndroidView
import ic.gui.view.text.span.Link
import ic.gui.view.text.span.Span
import ic.ifaces.action.Action
import ic.ifaces.action.donothing.DoNothingAction
import ic.struct.list.List

class AndroidTextView (context: Context) : android.widget.TextView(context), AndroidView, ic.gui.view.text.TextView {

	init {
		// Drawing is not clipped to the view's outline.
		this.clipToOutline = false
	}



	/**
	 * Null restores the default typeface. A non-null font must be an AndroidFont, or the cast
	 * throws, and its modifier is passed as the typeface style.
	 */
	override var font: Font? = null
		set(value) {
			field = value
			if (value == null) {
				typeface = null
			} else {
				value as AndroidFont
				setTypeface(value.androidTypeface, value.modifier)
			}
		}

	override var opacity: Float = 0F
		set(value) {
		field = value
		alpha = value
	}

	/**
	 * Assigning an equal list skips the rebuild.
	 */
	override var spans: List<Span>? = null
		set(value) {
		if (field == value)
		return
		field = value
		updateText()
	}

	/**
	 * Only the strike-through bit changes, so other paint flags such as underline are kept.
	 */
	override var strikeThrough: Boolean = false
		set(value) {
		field = value
		if (value)
		paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
		else
		paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
	}

	/**
	 * True truncates overflow at the end, and false disables ellipsizing.
	 */
	override var toEllipsize: Boolean = false
		set(value) {
		field = value
		if (value)
		setEllipsize(TextUtils.TruncateAt.END)
		else
		setEllipsize(null)
	}

	override var toUnderscore: Boolean = false
		set(value) {
		field = value
		if (value)
		paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
		else
		paintFlags = paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
	}

	/**
	 * Defaults to a no-op, so callUpdateAction works before any action is set.
	 */
	private var onUpdateAction: Action = DoNothingAction

	override fun setUpdateAction (action: Action) {
		onUpdateAction = action
	}

	override fun callUpdateAction () {
		onUpdateAction.run()
	}

	/**
	 * The layout values below are only stored, and this class never reads them.
	 */
	override var weight: Float = 1F

	override var horizontalAlign: Float = center

	override var verticalAlign: Float = center

	override var widthDp: Float = 0F

	/**
	 * Infinities map to Int extremes. Finite dp values are scaled to pixels and truncated, so 2.5
	 * dp at factor 3 gives 7 px. The multiplier stays 1.
	 */
	override var lineSpacingExtraDp = 0F
		set(value) {
		field = value
		setLineSpacing(
			when (value) {
				Float.NEGATIVE_INFINITY -> Integer.MIN_VALUE
				Float.POSITIVE_INFINITY -> Integer.MAX_VALUE
				else -> (value * screenDensityFactor).toInt()
			}.toFloat(),
			1F
		)
	}

	override var sizeSp: Float = 12F
		set(value) {
		field = value
		// Sp units also scale with the user's font size setting.
		setTextSize(TypedValue.COMPLEX_UNIT_SP, value)
	}

	override var maxLinesCount: Int = Int.MAX_VALUE
		set(value) {
		field = value
		// Single-line mode is used only for exactly 1. Otherwise the limit is applied as a maximum
		// with a minimum of one line.
		this.setSingleLine(value == 1)
		this.minLines = 1
		this.maxLines = value
	}

	override var textHorizontalAlign: Float = ic.gui.align.left
		set(value) {
		field = value
		// Only exact left or right values match, and any other value centers the text
		// horizontally.
		this.setGravity(
			when (value) {
				ic.gui.align.left -> Gravity.LEFT
				ic.gui.align.right -> Gravity.RIGHT
				else -> Gravity.CENTER_HORIZONTAL
			}
		)
	}

	override var value: String = ""
		set(value) {
		// Assigning the same string skips the rebuild.
		if (field == value)
		return
		field = value
		updateText()
	}

	override var colorArgb: Int = 0
		set(value) {
		field = value
		setTextColor(value)
	}

	/**
	 * Backed by colorArgb, so setting a Color goes through that setter and recolors the text.
	 */
	override var color: Color
		get() = Color.fromArgb(colorArgb)
		set(value) {
			colorArgb = Color.toArgb(value.red, value.green, value.blue, value.alpha)
		}



	// Applies span colors and links to the text; links are only clickable with a movement method
	private fun updateText () {
		val spans = spans
		if (spans == null) {
			text = value
			movementMethod = null
		} else {
			// One pass adds a foreground color span where a color is given and a clickable span
			// for each Link. Start and end are exclusive on both sides.
			val spannableText = SpannableString.valueOf(value)
			for (index in 0L until spans.length) {
				val span = spans.get(index)
				val start = span.startCharIndex
				val end = span.endCharIndex
				span.color?.also { color ->
					spannableText.setSpan(
						ForegroundColorSpan(Color.toArgb(color.red, color.green, color.blue, color.alpha)), start, end,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
					)
				}
				if (span is Link) {
					spannableText.setSpan(
						object : ClickableSpan() {
							override fun onClick(widget: View) = span.onClick()
							override fun updateDrawState(drawState: TextPaint) {
								// Links are drawn without the default underline.
								drawState.isUnderlineText = false
							}
						},
						start,
						end,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
					)
				}
			}
			text = spannableText
			// LinkMovementMethod is installed as soon as the first Link is found. Without any
			// link, it is cleared so plain text does not handle touches.
			run {
				for (index in 0L until spans.length) if (spans.get(index) is Link) {
					movementMethod = LinkMovementMethod.getInstance()
					return@run
				}
				movementMethod = null
			}
		}
		// New text or spans can change the measured size.
		requestLayout()
	}

	override fun getIntrinsicMinWidthInPx(containerHeight: Int): Int {
		// The qualified super call explicitly selects AndroidView's implementation.
		return super<AndroidView>.getIntrinsicMinWidthInPx(containerHeight)
	}

	override fun getIntrinsicMinHeightInPx(containerWidth: Int): Int {
		return super<AndroidView>.getIntrinsicMinHeightInPx(containerWidth)
	}

}
