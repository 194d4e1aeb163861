package ic.android.ui.view.viewgroup.ext

import android.view.View
import android.view.ViewGroup

import ic.android.ui.view.group.ext.editableChildren as groupEditableChildren
import ic.struct.list.editable.EditableList

/**
 * The children as a live editable list, as ic.android.ui.view.group.ext.editableChildren.
 */
val ViewGroup.editableChildren: EditableList<View> get() = groupEditableChildren
