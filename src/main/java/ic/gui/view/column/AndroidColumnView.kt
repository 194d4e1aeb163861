/*
 * Backs the column view with a vertical Android LinearLayout. Assigning children stores the list
 * and then hands it to implementSetChildren, which updates the layout. Toggling
 * animateLayoutChanges installs or removes a LayoutTransition. Size, weight and alignment fields
 * keep plain stored values with fixed defaults.
 */
package ic.gui.view.column

import android.animation.LayoutTransition
import android.content.Context

import ic.gui.view.group.impl.implementSetChildren
import ic.android.ui.view.layout.linear.LinearLayout
import ic.gui.align.center
import ic.gui.view.View
import ic.gui.view.group.AndroidViewGroup
import ic.gui.view.group.column.ColumnView
import ic.ifaces.action.Action
import ic.ifaces.action.donothing.DoNothingAction
import ic.struct.list.List
import ic.struct.list.empty.EmptyList

internal class AndroidColumnView (context: Context) :

	LinearLayout(context) ,

	AndroidViewGroup ,
	ColumnView

{


	// Clipping is turned off so children can draw outside the layout's bounds and over its
	// padding.
	init {
		setClipToPadding(false)
		setClipChildren(false)
		orientation = VERTICAL
	}




	// Starts as DoNothingAction, so calling callUpdateAction before setUpdateAction runs nothing.
	private var onUpdateAction = DoNothingAction as Action

	override fun setUpdateAction (action: Action) {
		onUpdateAction = action
	}

	override fun callUpdateAction () = onUpdateAction.run()

	override var widthDp = 0.0f
	override var heightDp = 0.0f
	override var weight = 1.0f
	override var horizontalAlign = center
	override var verticalAlign = center

	// Both intrinsic-size queries use the ColumnView defaults rather than LinearLayout's, selected
	// through explicit super qualification.
	override fun getIntrinsicMinWidthInPx (containerHeight: Int) = super<ColumnView>.getIntrinsicMinWidthInPx(containerHeight)
	override fun getIntrinsicMinHeightInPx (containerWidth: Int) = super<ColumnView>.getIntrinsicMinHeightInPx(containerWidth)




	// Only reassigning the whole list updates the layout, and the getter returns the list that was
	// stored.
	override var children: List<View> = EmptyList
		set(value) { field = value ; implementSetChildren(value) }


	override var animateLayoutChanges = false
		set(value) {
			// The equality guard keeps a repeated true from replacing the current transition with
			// a new one.
			if (value != field) {
				field = value
				// True installs a transition with all five change types enabled, and false sets
				// null, which turns layout animation off.
				layoutTransition = if (value) {
					LayoutTransition().apply {
						enableTransitionType(LayoutTransition.CHANGING)
						enableTransitionType(LayoutTransition.APPEARING)
						enableTransitionType(LayoutTransition.DISAPPEARING)
						enableTransitionType(LayoutTransition.CHANGE_APPEARING)
						enableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)
					}
				} else null
			}
		}



}
