/*
 * Hands a list of library views to the Android ViewGroup extension that installs them as this
 * group's children.
 */
package ic.gui.view.group.impl

import android.view.ViewGroup
import ic.android.ui.view.group.ext.setChildren
import ic.gui.view.View
import ic.gui.view.group.AndroidViewGroup
import ic.struct.list.List

/**
 * Type erasure means this cast is not checked on the spot. Every element must really be an
 * android.view.View, or a failure shows up later inside setChildren.
 */
@Suppress("UNCHECKED_CAST")
internal fun AndroidViewGroup.implementSetChildren (children: List<View>) {
	(this as ViewGroup).setChildren(children as List<android.view.View>)
}
