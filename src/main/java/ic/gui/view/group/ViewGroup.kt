/*
 * A view that holds a list of child views and passes update and close calls on to each child in
 * list order.
 */
package ic.gui.view.group

import ic.gui.view.View
import ic.struct.list.List

interface ViewGroup: View {

	var children: List<View>

	override fun updateChildren () {
		children.forEach {
			it.update()
		}
	}

	override fun closeChildren() {
		children.forEach {
			it.close()
		}
	}

}
