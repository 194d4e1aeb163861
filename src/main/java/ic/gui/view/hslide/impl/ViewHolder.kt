/*
 * Pairs a GUI view with its ItemViewScope so that binding and scrolling code can reach both
 * through the holder.
 */
package ic.gui.view.hslide.impl

import androidx.recyclerview.widget.RecyclerView

import ic.gui.view.View

internal class ViewHolder <Item : Any> (
	val view: View,
	val itemViewScope: ItemViewScope<Item>
) : RecyclerView.ViewHolder(view as android.view.View) {

	fun updateView() { view.update() }
}
