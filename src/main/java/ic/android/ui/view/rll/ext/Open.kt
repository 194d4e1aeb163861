/*
 * Wraps an item-controller factory lambda in a Getter and passes it to the layout's own open.
 */
package ic.android.ui.view.rll.ext

import ic.android.ui.view.rll.RecyclerLinearLayout
import ic.ifaces.getter.Getter

fun <Item : Any> RecyclerLinearLayout<Item>.open(
	generateItemController: () -> RecyclerLinearLayout<Item>.ItemController<*>
) {
	open(Getter(generateItemController))
}
