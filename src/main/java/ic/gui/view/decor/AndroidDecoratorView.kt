/*
 * Base class for Android frame layouts that wrap exactly one child and report their sizes through
 * DecoratorView. Assigning child stores the new child and then passes the old and new child to
 * implSetChild. Subclasses may override implSetChild; by default it swaps in the new child as the
 * layout's single Android child view.
 */
package ic.gui.view.decor

import android.content.Context
import android.widget.FrameLayout
import ic.android.ui.view.group.ext.setSingleChildView
import ic.gui.align.center
import ic.gui.view.AndroidView
import ic.gui.view.View
import ic.ifaces.action.Action
import ic.ifaces.action.donothing.DoNothingAction

abstract class AndroidDecoratorView (context: Context) :
	FrameLayout(context),
	AndroidView,
	DecoratorView
{

	// Both supertypes give a default; the DecoratorView one applies.
	override fun getIntrinsicMinWidthInPx(containerHeight: Int) = super<DecoratorView>.getIntrinsicMinWidthInPx(containerHeight)
	override fun getIntrinsicMinHeightInPx(containerWidth: Int) = super<DecoratorView>.getIntrinsicMinHeightInPx(containerWidth)


	private var onUpdateAction: Action = DoNothingAction

	init {
		// Turning off clipping lets the child draw past this layout's padding and bounds.
		setClipToPadding(false)
		setClipChildren(false)
	}

	override fun setUpdateAction (action: Action) { onUpdateAction = action }

	override fun callUpdateAction () { onUpdateAction.run() }

	override var widthDp: Float = 0f
	override var heightDp: Float = 0f
	override var weight: Float = 1f

	override var horizontalAlign: Float = center
	override var verticalAlign: Float = center

	protected open fun implSetChild (oldChild: View?, newChild: View) {
		// The new child must also be an Android view, or the cast throws.
		setSingleChildView(newChild as android.view.View)
	}

	protected var childField: View? = null

	// Reading child before any assignment throws, because childField starts out null.
	final override var child: View
		get() = childField!!
		set(value) {
			// Assigning the current child again returns here and skips implSetChild.
			if (value == childField) return
			val oldChild = childField
			// The field is set before implSetChild runs, so child already returns the new view
			// inside that call.
			childField = value
			implSetChild(oldChild, value)
		}

}
