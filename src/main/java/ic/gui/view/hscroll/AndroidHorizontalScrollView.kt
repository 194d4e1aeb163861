/*
 * Android horizontal scroller that holds one library view as its only child, with clipping, the
 * scroll bar and the overscroll effect all turned off. Setting child stores the view and installs
 * it as the single Android child. Updating the children runs the interface's default update and
 * then pins every child to the top. scrollToRight works out the rightmost offset from laid-out
 * widths. The update action is kept until callUpdateAction runs it.
 */
package ic.gui.view.hscroll

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import ic.android.ui.view.group.ext.setSingleChildView
import ic.gui.align.center
import ic.gui.view.AndroidView
import ic.gui.view.View
import ic.ifaces.action.Action
import ic.ifaces.action.donothing.DoNothingAction

internal class AndroidHorizontalScrollView (context: Context) : android.widget.HorizontalScrollView(context),
	AndroidView, HorizontalScrollView
{



	// Clipping is off, so children may draw outside the scroller's padding and bounds.
	init {
		clipToPadding = false
		clipChildren = false
		isHorizontalScrollBarEnabled = false
		overScrollMode = OVER_SCROLL_NEVER
	}



	// Update action

		private var onUpdateAction: Action = DoNothingAction

		override fun setUpdateAction(action: Action) {
			onUpdateAction = action
		}

		override fun callUpdateAction() {
			onUpdateAction.run()
		}


	// Child

		private var childField: View? = null

		// Reading the child before any has been set throws, because the backing field starts as
		// null.
		override var child: View
			get() = childField!!
			set(newChild) {
				// Setting the same view again skips reinstalling it in the Android hierarchy.
				if (newChild == childField) return
				childField = newChild
				// The new child must be an Android view, or this cast fails.
				setSingleChildView(newChild as android.view.View)
			}


	// Children

		override
		fun updateChildren() {
			super<HorizontalScrollView>.updateChildren()
			for (index in 0 until childCount) {
				val childView = getChildAt(index)
				// A HorizontalScrollView is a FrameLayout, so its children carry FrameLayout
				// params. Assigning the params back applies the new gravity.
				val params = childView.layoutParams as FrameLayout.LayoutParams
				params.gravity = Gravity.TOP
				childView.layoutParams = params
			}
		}


	// Scroll

		override fun scrollToRight(toAnimate: Boolean) {
			// This needs a laid-out child at index 0. For example, a 1200 px child in a 400 px
			// scroller gives an offset of 800.
			val scrollX = getChildAt(0).width - width
			if (toAnimate) {
				smoothScrollTo(scrollX, 0)
			} else {
				scrollTo(scrollX, 0)
			}
		}


	// Size and align

		override var widthDp: Float = 0F
		override var heightDp: Float = 0F

		override var weight: Float = 1f
		override var horizontalAlign = center
		override var verticalAlign = center


		// Uses the HorizontalScrollView interface's implementation explicitly for both intrinsic
		// sizes.
		override fun getIntrinsicMinWidthInPx(containerHeight: Int): Int =
			super<HorizontalScrollView>.getIntrinsicMinWidthInPx(containerHeight)

		override fun getIntrinsicMinHeightInPx(containerWidth: Int): Int =
			super<HorizontalScrollView>.getIntrinsicMinHeightInPx(containerWidth)


}
