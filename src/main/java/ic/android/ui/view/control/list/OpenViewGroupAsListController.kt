/*
 * Turns a ViewGroup into a list controller. An anonymous recycling list controller calls the given
 * factory each time it needs an item controller. It is opened at once, with a scope made from the
 * group's context and the group itself as parent, over the group's editable children.
 */
package ic.android.ui.view.control.list

import android.view.ViewGroup

import ic.android.ui.view.control.gen.alias.GenerativeSetStateViewController
import ic.android.ui.view.group.ext.editableChildren
import ic.android.ui.view.scope.AndroidViewScope
import ic.design.control.list.ListController

fun <Item : Any> ViewGroup.openAsListController(
	generateItemViewController: () -> GenerativeSetStateViewController<Item>
): ListController<Item> = object : RecyclingViewListController<Item>() {

	override fun generateItemController() = generateItemViewController()

}.apply {
	open(
		AndroidViewScope(this@openAsListController.context, this@openAsListController),
		this@openAsListController.editableChildren
	)
}
