/*
 * Function form of editableChildren, the live editable list of the group's children.
 */
package ic.android.ui.view.viewgroup.ext

import android.view.View
import android.view.ViewGroup

import ic.struct.list.editable.EditableList

fun ViewGroup.getEditableChildren(): EditableList<View> = editableChildren
