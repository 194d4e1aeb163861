/*
 * Turns a plain lambda that builds one item controller into a Getter, so either list view can be
 * opened with a lambda. Each overload forwards to the view's own open that takes a Getter.
 */
package ic.android.ui.view.list.ext

import android.view.View
import ic.android.ui.view.list.VerticalListView
import ic.android.ui.view.list.VerticalRecyclerListView
import ic.android.ui.view.scope.AndroidViewScope
import ic.design.control.gen.GenerativeSetStateControllerWithTransAndEnv
import ic.design.control.list.ListController
import ic.ifaces.getter.Getter

fun <Item: Any> VerticalRecyclerListView<Item>.open(
	generateItemController: () -> VerticalRecyclerListView<Item>.ItemController<*>
) = open(Getter(generateItemController))


/**
 * Item is passed explicitly to the inner open, and its ListController<Item> is returned unchanged.
 */
fun <Item: Any> VerticalListView.open(
	generateItemController: () -> GenerativeSetStateControllerWithTransAndEnv<View, Item, Unit, AndroidViewScope>
): ListController<Item> = open<Item>(
	Getter(generateItemController)
)
