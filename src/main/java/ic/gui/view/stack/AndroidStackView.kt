/*
 * Adapts a stack layout to the StackView interface by holding the update action, size, weight,
 * alignment and opacity values that the interface exposes. Opacity and children are pushed into
 * the Android view on assignment; the other properties are only stored here.
 */
package ic.gui.view.stack

import android.content.Context
import android.view.ViewGroup

import ic.android.ui.view.layout.stack.StackLayout
import ic.gui.align.center
import ic.gui.view.View
import ic.gui.view.group.AndroidViewGroup
import ic.gui.view.group.stack.StackView
import ic.ifaces.action.Action
import ic.ifaces.action.donothing.DoNothingAction
import ic.struct.list.List
import ic.struct.list.empty.EmptyList

internal class AndroidStackView (context: Context) : StackLayout(context), AndroidViewGroup, StackView {

	init {
		setClipToPadding(false)
		// Children may draw outside this view's bounds and padding.
		setClipChildren(false)
	}


	private var onUpdateAction: Action = DoNothingAction

	override fun setUpdateAction (action: Action) { this.onUpdateAction = action }

	override fun callUpdateAction () { onUpdateAction.run() }


	override var widthDp: Float = 0F

	override var heightDp: Float = 0F

	/**
	 * Defaults to 1, whereas the row view starts at 0.
	 */
	override var weight: Float = 1F

	override var horizontalAlign: Float = center

	override var verticalAlign: Float = center


	override var opacity: Float = 0F
		/**
		 * Alpha is only set here, so the initial 0 does not hide the view.
		 */
		set (value) { field = value; alpha = value }


	override var children: List<out View> = EmptyList as List<out View>
		set (value) {
			// Replaces all Android children with the list's items in order; each item must be an
			// Android View or the cast fails.
			field = value
			(this as ViewGroup).removeAllViews()
			(0 until value.length).forEach { i ->
				(this as ViewGroup).addView(value[i] as android.view.View)
			}
		}


	override fun getIntrinsicMinWidthInPx (containerHeight: Int) = super<StackView>.getIntrinsicMinWidthInPx(containerHeight)

	override fun getIntrinsicMinHeightInPx (containerWidth: Int) = super<StackView>.getIntrinsicMinHeightInPx(containerWidth)

}
