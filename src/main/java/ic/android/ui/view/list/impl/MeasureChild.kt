/*
 * Measures an item's view at the list's measured width with unbounded height and returns the
 * resulting height. The index overload first fetches the entry with state applied and sets the
 * controller's index.
 */
package ic.android.ui.view.list.impl

import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.UNSPECIFIED
import android.view.View.MeasureSpec.makeMeasureSpec
import ic.android.ui.view.list.VerticalListView
import ic.ifaces.indexable.int32.SetInt32Index

private fun VerticalListView.measureChild(child: View): Int =
	child.run {
		measure(
			makeMeasureSpec(this@measureChild.measuredWidth, EXACTLY),
			makeMeasureSpec(0, UNSPECIFIED)
		)
		measuredHeight
	}


internal fun VerticalListView.measureChild(itemIndex: Int): Int =
	getEntry(itemIndex, toApplyState = true).let { entry ->
		(entry.itemController as? SetInt32Index)?.also { controller -> controller.index = itemIndex }
		measureChild(entry.view)
	}
