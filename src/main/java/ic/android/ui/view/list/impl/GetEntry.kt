package ic.android.ui.view.list.impl

import ic.android.ui.view.list.VerticalListView
import ic.android.ui.view.list.VerticalListView.Entry
import ic.ifaces.indexable.int32.SetInt32Index

internal fun VerticalListView.getEntry(itemIndex: Int, toApplyState: Boolean): Entry {
	// Entry is looked up in the recycler by the stored item.
	val entry: Entry = recycler.get(itemsField[itemIndex])

	// The index is written only when it differs.
	if (toApplyState)
		(entry.itemController as? SetInt32Index)?.also { controller ->
			if (controller.index != itemIndex) controller.index = itemIndex
		}

	return entry
}
