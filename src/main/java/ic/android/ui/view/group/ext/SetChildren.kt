package ic.android.ui.view.group.ext

import android.view.View
import android.view.ViewGroup

import ic.struct.list.List

/**
 * Function form of the children setter: the same views in the same order leave the group
 * untouched, otherwise all children are replaced.
 */
fun ViewGroup.setChildren(children: List<View>) {
	this.children = children
}
