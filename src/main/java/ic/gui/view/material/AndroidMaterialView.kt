package ic.gui.view.material

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import ic.android.ui.view.group.ext.setSingleChildView
import ic.gui.align.center
import ic.gui.dim.dp.screenDensityFactor
import ic.gui.view.AndroidView
import ic.gui.view.View
import ic.ifaces.action.Action
import ic.ifaces.action.donothing.DoNothingAction
import kotlin.Float.Companion.NEGATIVE_INFINITY
import kotlin.Float.Companion.POSITIVE_INFINITY

@SuppressLint("ViewConstructor")
internal class AndroidMaterialView (context: Context) : FrameLayout(context), AndroidView, MaterialView {

	private var childField: View? = null

	private var onUpdateAction: Action = DoNothingAction

	private val innerView: ic.android.ui.view.material.MaterialView

	init {
		// Lets children draw past this layout's bounds instead of being cut off at its edges.
		clipToPadding = false
		clipChildren = false
		innerView = ic.android.ui.view.material.MaterialView(context)
		addView(
			innerView,
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.MATCH_PARENT
		)
	}

	override fun setUpdateAction(action: Action) {
		this.onUpdateAction = action
	}

	override fun callUpdateAction() {
		onUpdateAction.run()
	}
	override var widthDp: Float = 0f

	override var heightDp: Float = 0f

	override var weight: Float = 1f

	override var horizontalAlign: Float = center

	override var verticalAlign: Float = center

	/**
	 * Writes the fields directly so the redraw runs once at the end, not once per property. The
	 * elevation setter still runs one redraw early, using the old corner and outline values.
	 */
	override fun setMaterialParameters(
		elevation: Float,
		topLeftCornerRadius: Float,
		topRightCornerRadius: Float,
		bottomLeftCornerRadius: Float,
		bottomRightCornerRadius: Float,
		outlineThickness: Float,
		outlineColor: Int,
		outlineDashLength: Float
	) {
		elevationDp = elevation
		this.topLeftCornerRadiusDpField = topLeftCornerRadius
		this.topRightCornerRadiusDpField = topRightCornerRadius
		this.bottomLeftCornerRadiusDpField = bottomLeftCornerRadius
		this.bottomRightCornerRadiusDpField = bottomRightCornerRadius
		this.outlineThicknessDpField = outlineThickness
		this.outlineColorArgbField = outlineColor
		this.outlineDashLengthDpField = outlineDashLength
		updateMaterialParameters()
	}

	override var elevationDp: Float = 0f
		set(value) {
			field = value
			// Converted to whole pixels, so 2.5 dp at density 3 gives 7.5, truncated to 7.
			innerView.elevation = (value * ic.android.system.screenDensityFactor).toInt().toFloat()
			updateMaterialParameters()
		}

	private var topLeftCornerRadiusDpField: Float = 0f
	private var topRightCornerRadiusDpField: Float = 0f
	private var bottomLeftCornerRadiusDpField: Float = 0f
	private var bottomRightCornerRadiusDpField: Float = 0f

	private var outlineThicknessDpField: Float = 0f
	private var outlineColorArgbField: Int = 0
	private var outlineDashLengthDpField: Float = 0f

	/**
	 * Each dp value becomes whole pixels, so 4 dp at density 2.75 gives 11 px. Infinities map to
	 * Int.MIN_VALUE and Int.MAX_VALUE instead of being scaled.
	 */
	private fun updateMaterialParameters() {
		innerView.setMaterialParameters(
			topLeftCornerRadiusPx = if (topLeftCornerRadiusDpField == NEGATIVE_INFINITY) Int.MIN_VALUE else if (topLeftCornerRadiusDpField == POSITIVE_INFINITY) Int.MAX_VALUE else (topLeftCornerRadiusDpField * screenDensityFactor).toInt(),
			topRightCornerRadiusPx = if (topRightCornerRadiusDpField == NEGATIVE_INFINITY) Int.MIN_VALUE else if (topRightCornerRadiusDpField == POSITIVE_INFINITY) Int.MAX_VALUE else (topRightCornerRadiusDpField * screenDensityFactor).toInt(),
			bottomLeftCornerRadiusPx = if (bottomLeftCornerRadiusDpField == NEGATIVE_INFINITY) Int.MIN_VALUE else if (bottomLeftCornerRadiusDpField == POSITIVE_INFINITY) Int.MAX_VALUE else (bottomLeftCornerRadiusDpField * screenDensityFactor).toInt(),
			bottomRightCornerRadiusPx = if (bottomRightCornerRadiusDpField == NEGATIVE_INFINITY) Int.MIN_VALUE else if (bottomRightCornerRadiusDpField == POSITIVE_INFINITY) Int.MAX_VALUE else (bottomRightCornerRadiusDpField * screenDensityFactor).toInt(),
			colorArgb = if (elevationDp > 0f) 0xFFFFFFFF.toInt() else 0,
			outlineThicknessPx = if (outlineThicknessDpField == NEGATIVE_INFINITY) Int.MIN_VALUE else if (outlineThicknessDpField == POSITIVE_INFINITY) Int.MAX_VALUE else (outlineThicknessDpField * screenDensityFactor).toInt(),
			outlineColorArgb = outlineColorArgbField,
			outlineDashLengthPx = if (outlineDashLengthDpField == NEGATIVE_INFINITY) Int.MIN_VALUE else if (outlineDashLengthDpField == POSITIVE_INFINITY) Int.MAX_VALUE else (outlineDashLengthDpField * screenDensityFactor).toInt(),
		)
	}

	override var topLeftCornerRadiusDp: Float
		get() = topLeftCornerRadiusDpField
		set(value) {
			topLeftCornerRadiusDpField = value
			updateMaterialParameters()
		}

	override var topRightCornerRadiusDp: Float
		get() = topRightCornerRadiusDpField
		set(value) {
			topRightCornerRadiusDpField = value
			updateMaterialParameters()
		}

	override var bottomLeftCornerRadiusDp: Float
		get() = bottomLeftCornerRadiusDpField
		set(value) {
			bottomLeftCornerRadiusDpField = value
			updateMaterialParameters()
		}

	override var bottomRightCornerRadiusDp: Float
		get() = bottomRightCornerRadiusDpField
		set(value) {
			bottomRightCornerRadiusDpField = value
			updateMaterialParameters()
		}

	override var outlineThicknessDp: Float
		get() = outlineThicknessDpField
		set(value) {
			outlineThicknessDpField = value
			updateMaterialParameters()
		}

	override var outlineColorArgb: Int
		get() = outlineColorArgbField
		set(value) {
			outlineColorArgbField = value
			updateMaterialParameters()
		}

	override var outlineDashLengthDp: Float
		get() = outlineDashLengthDpField
		set(value) {
			outlineDashLengthDpField = value
			updateMaterialParameters()
		}

	/**
	 * Reading before the first assignment throws.
	 */
	override var child: View
		get() = childField!!
		set(value) {
			// Assigning the same child again returns early, so the view is not re-attached.
			if (value == childField) return else childField = value
			// The child must also be an Android view, or this cast throws.
			innerView.setSingleChildView(value as android.view.View)
		}

}
