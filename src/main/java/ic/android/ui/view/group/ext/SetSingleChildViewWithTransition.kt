/*
 * Swaps one child for another with animated transitions, keeping in closingTransitionsTasks the
 * cancelable close task of each child that is still leaving.
 */
package ic.android.ui.view.group.ext

import android.view.View
import android.view.ViewGroup

import ic.android.ui.view.trans.AndroidViewTransition
import ic.base.vectors.int32vector2.ConstantInt32Vector2
import ic.ifaces.cancelable.Cancelable
import ic.struct.map.editable.EditableMap

fun ViewGroup.setSingleChildView (
	oldChildView: View?,
	newChildView: View?,
	transition:   AndroidViewTransition,
	closingTransitionsTasks: EditableMap<View, Cancelable?>
) {

	if (oldChildView != null) {

		transition
			.implementCloseTransition(
				view = oldChildView,
				parentSizePx = ConstantInt32Vector2(measuredWidth, measuredHeight)
			) {
				// In the close callback, the entry is cleared before the view is detached.
				closingTransitionsTasks[oldChildView] = null
				removeView(oldChildView)
			}
			?.let { closingTransitionsTasks[oldChildView] = it }

	}

	if (newChildView != null) {

		// A child that is still closing is already attached, so its close is cancelled rather than
		// adding it a second time.
		if (closingTransitionsTasks[newChildView] == null) {
			addView(newChildView)
		} else {
			closingTransitionsTasks[newChildView]?.cancel()
			closingTransitionsTasks[newChildView] = null
		}

		transition.implementOpenTransition(
			view = newChildView,
			parentSizePx = ConstantInt32Vector2(measuredWidth, measuredHeight)
		)

	}

}
