/*
 * A text field with a hint label that shrinks once text is present, plus a colored underline along
 * the bottom, built from views layered in a FrameLayout. Text changes reach an internal listener
 * that animates the hint only when the field switches between empty and non-empty, and then
 * forwards the change to the caller's action. Color properties and isError all funnel into
 * updateColors, and an error overrides both colors. Kotlin runs property initializers and init
 * blocks in declaration order, so the final init block, which reads XML attributes, comes after
 * every view and backing field exists.
 */
package com.lanvovel.mellevo.ui.common

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.lanvovel.mellevo.R
import ic.android.storage.res.resColorArgb
import ic.android.system.scaledDensityFactor
import ic.android.system.screenDensityFactor
import ic.android.ui.view.edittext.EditText
import ic.android.ui.view.text.TextView
import ic.gui.anim.ValueAnimationCallback
import ic.gui.anim.interpolator.SmoothInterpolator
import ic.gui.anim.runner.globalAnimationRunner
import ic.ifaces.cancelable.Cancelable

class UnderscoreMaterialEditText @JvmOverloads constructor(

	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

	var value: String
		get() = editText.value
		set(value) {
			editText.value = value
		}

	fun setValue(value: String, toAnimate: Boolean) {
		// The false flag lasts only for the next value-change callback, which resets it to true.
		this.toAnimate = toAnimate
		editText.value = value
	}

	fun setOnValueChangedAction(valueChangedAction: (old: String, new: String) -> Unit) {
		this.valueChangedAction = valueChangedAction
	}

	fun setOnValueChangedActionAndCallAtOnce(valueChangedAction: (old: String, new: String) -> Unit) {
		setOnValueChangedAction(valueChangedAction)
		// The current text is passed as both the old and the new value.
		valueChangedAction(value, value)
	}

	var isError = false
		set(value) {
			field = value
			updateColors()
		}

	var textColor: Int
		get() = textColorValue
		set(value) {
			textColorValue = value
			updateColors()
		}

	var underscoreColor: Int
		get() = underscoreColorValue
		set(value) {
			underscoreColorValue = value
			updateColors()
		}

	var isLocked: Boolean
		get() = editText.isLocked
		set(value) {
			editText.isLocked = value
		}

	override fun setEnabled(enabled: Boolean) {
		// FrameLayout does not pass its enabled state down, so the inner EditText is updated
		// explicitly.
		super.setEnabled(enabled)
		editText.isEnabled = enabled
	}

	override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
		// Focus requests go straight to the EditText, so the wrapper never takes focus itself.
		return editText.requestFocus(direction, previouslyFocusedRect)
	}

	private fun updateColors() {
		underscoreView.setBackgroundColor(if (isError) R.color.errorRed.resColorArgb else underscoreColorValue)
		editText.setTextColor(if (isError) R.color.errorRed.resColorArgb else textColorValue)
	}

	private fun updateHintShift(toAnimate: Boolean) {
		animationJob?.cancel()
		animationJob = globalAnimationRunner.animateValue(
			toAnimate,
			true,
			phase,
			if (editText.value.isEmpty()) 0f else 1f,
			384L,
			SmoothInterpolator,
			object : ValueAnimationCallback {
				override fun onComplete() {
					animationJob = null
				}
				override fun onFrame(phase: Float) {
					this@UnderscoreMaterialEditText.phase = phase
					// Scale interpolates linearly from 1 at phase 0 to 0.75 at phase 1; at phase
					// 0.5 it is 0.875. The top-left pivot shrinks the hint toward that corner.
					hintTextView.scaleX = 1f * (1 - phase) + .75f * phase
					hintTextView.scaleY = 1f * (1 - phase) + .75f * phase
				}
				override fun onBreak() {}
				override fun onCancel() {}
				override fun onStop() {}
			}
		)
	}

	private val hintTextView = TextView(context).apply {
		setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
		pivotX = 0f
		pivotY = 0f
		// The hint and the EditText share the same 80 sp top padding and -64 sp top margin, so
		// their text baselines line up 16 sp below the top. The EditText, added later, lies over
		// the hint.
		setPadding(0, (80 * scaledDensityFactor).toInt(), 0, (4 * screenDensityFactor).toInt())
	}
	init {
		addView(hintTextView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
			topMargin = (-64 * scaledDensityFactor).toInt()
		})
	}

	val editText = EditText(context).apply {
		setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
		setPadding(0, (80 * scaledDensityFactor).toInt(), 0, (4 * screenDensityFactor).toInt())
	}
	init {
		addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
			topMargin = (-64 * scaledDensityFactor).toInt()
		})
	}

	private val underscoreView = View(context)
	init {
		// The underline is 2 sp tall and pinned to the bottom edge over the other views.
		addView(underscoreView, LayoutParams(
			/* width = */ LayoutParams.MATCH_PARENT,
			/* height = */ (2 * scaledDensityFactor).toInt(),
		).apply { gravity = Gravity.BOTTOM })
	}

	/**
	 * Stored colors survive an error, so clearing isError restores them.
	 */
	private var textColorValue = Color.BLACK
	private var underscoreColorValue = Color.BLACK

	private var toAnimate = true

	private var valueChangedAction: ((old: String, new: String) -> Unit)? = null

	private var animationJob: Cancelable? = null

	private var phase = 0f

	init {
		editText.setOnValueChangedAction { old: String, new: String, _: Boolean ->
			if (old.isEmpty() != new.isEmpty()) {
				updateHintShift(toAnimate)
			}
			toAnimate = true
			valueChangedAction?.invoke(old, new)
		}

		if (attrs != null) {
			// Attributes are read by position within the styleable, and recycle() releases the
			// array once reading is done.
			with (context.obtainStyledAttributes(attrs, R.styleable.UnderscoreMaterialEditText)) {
				// An absent underscore color falls back to 0, while the text color keeps its
				// current value.
				underscoreColorValue = getColor(8, 0)
				hintTextView.text = getString(1) ?: ""
				hintTextView.setTextColor(getColor(2, 0))
				textColorValue = getColor(7, textColorValue)
				getString(0)?.let {
					hintTextView.typeface = Typeface.create(it, Typeface.NORMAL)
					editText.typeface = Typeface.create(getString(0), Typeface.NORMAL)
				}
				// An inputType of 0 counts as not set and leaves the EditText default in place.
				getInt(3, 0).let { if (it != 0) editText.inputType = it }
				isLocked = getBoolean(5, isLocked)
				isEnabled = getBoolean(4, isEnabled)
				// An optional drawable adds a 24 dp icon in the top-right corner, 12 dp down from
				// the top.
				getDrawable(6)?.let { drawable: Drawable ->
					addView(
						ImageView(context).apply {
							scaleType = ImageView.ScaleType.FIT_CENTER
							setImageDrawable(drawable)
						},
						LayoutParams(
							/* width = */ (24f * screenDensityFactor).toInt(),
							/* height = */ (24f * screenDensityFactor).toInt()
						).apply {
							gravity = Gravity.TOP or Gravity.RIGHT
							topMargin = (12f * screenDensityFactor).toInt()
						}
					)
				}
				recycle()
			}
		}
		// The hint scale is synced to the initial text with toAnimate false, and the colors from
		// the attributes are applied.
		updateHintShift(false)
		updateColors()

	}
}
