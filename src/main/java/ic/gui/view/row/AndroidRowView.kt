/*
 * Adapts a linear layout to the RowView interface by holding the update action, size, weight,
 * alignment and opacity values that the interface asks for. Only opacity and children are pushed
 * into the Android view when assigned; the other properties are just stored here.
 */
package ic.gui.view.row

import android.content.Context
import android.view.ViewGroup

import ic.android.ui.view.layout.linear.LinearLayout
import ic.gui.align.center
import ic.gui.view.View
import ic.gui.view.group.AndroidViewGroup
import ic.gui.view.group.row.RowView
import ic.ifaces.action.Action
import ic.ifaces.action.donothing.DoNothingAction
import ic.struct.list.List
import ic.struct.list.empty.EmptyList

internal class AndroidRowView (context: Context) : LinearLayout(context), AndroidViewGroup, RowView {

	init {
		setOrientation(0)
		// Neither children nor padding are clipped, so children may draw beyond this view's
		// bounds.
		setClipChildren(false)
		setClipToPadding(false)
	}


	private var onUpdateAction: Action = DoNothingAction

	override fun setUpdateAction (action: Action) { this.onUpdateAction = action }

	override fun callUpdateAction () { onUpdateAction.run() }


	override var widthDp: Float = 0F

	override var heightDp: Float = 0F

	override var weight: Float = 0F

	override var horizontalAlign: Float = center

	override var verticalAlign: Float = center


	override var opacity: Float = 0F
		/**
		 * The initial 0 is never applied to alpha; the view's alpha changes only once this setter
		 * runs.
		 */
		set (value) { field = value; alpha = value }


	override var children: List<out View> = EmptyList as List<out View>
		set (value) {
			// Rebuilds the Android children in list order; each element must be an Android View or
			// the cast throws.
			field = value
			(this as ViewGroup).removeAllViews()
			(0 until value.length).forEach { i ->
				(this as ViewGroup).addView(value[i] as android.view.View)
			}
		}


	override fun getIntrinsicMinWidthInPx (containerHeight: Int) = super<RowView>.getIntrinsicMinWidthInPx(containerHeight)

	override fun getIntrinsicMinHeightInPx (containerWidth: Int) = super<AndroidViewGroup>.getIntrinsicMinHeightInPx(containerWidth)

}
