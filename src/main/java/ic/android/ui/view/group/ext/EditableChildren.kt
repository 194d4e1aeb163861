/*
 * Exposes a view group's children as a live editable list: every read and edit goes straight to
 * the group, with Long indices narrowed to Int.
 */
package ic.android.ui.view.group.ext

import android.view.View
import android.view.ViewGroup

import ic.struct.list.editable.BaseEditableList
import ic.struct.list.editable.EditableList

val ViewGroup.editableChildren: EditableList<View> get() = object :
	BaseEditableList<View>()
{

	override val length; get() = childCount.toLong()


	override fun implementGet (index: Long) = getChildAt(index.toInt())


	// Replacing a child means removing it and then inserting the new one at the same index.
	override fun implementSet (index: Long, item: View) {
		removeViewAt(index.toInt())
		addView(item, index.toInt())
	}


	override fun implementInsert (index: Long, item: View) {
		addView(item, index.toInt())
	}


	override fun implementRemove (index: Long) {
		removeViewAt(index.toInt())
	}


	override fun empty () {
		removeAllViews()
	}

}
