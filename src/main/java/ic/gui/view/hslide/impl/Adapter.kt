/*
 * Feeds a list of item states into a RecyclerView. Each new holder gets a fresh ItemViewScope
 * whose view is built by the subclass's initChild. Binding stores the item state in that scope and
 * then refreshes the view. setItems swaps the list and dispatches a DiffUtil diff between the
 * previous list and the new one.
 */
package ic.gui.view.hslide.impl

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import ic.android.ui.view.ext.layoutWidthPx
import ic.android.ui.view.recycler.DiffUtilCallback
import ic.gui.scope.GuiScope
import ic.gui.view.View
import ic.gui.view.hslide.SlideItemViewScope
import ic.struct.list.List
import ic.struct.list.empty.EmptyList

internal abstract class Adapter <ItemState : Any>(
	private val guiScope : GuiScope
) : RecyclerView.Adapter<ViewHolder<ItemState>>() {

	/**
	 * Set only while setItems computes the diff. Outside that window the callback's oldList throws
	 * a NullPointerException.
	 */
	private var oldItems : List<ItemState>? = null
	private var items    : List<ItemState> = EmptyList

	private val diffUtilCallback = object : DiffUtilCallback<ItemState>() {
		override val oldList : List<ItemState> get() = oldItems !!
		override val newList : List<ItemState> get() = items
	}

	protected abstract fun SlideItemViewScope<ItemState>.initChild() : View

	override fun onCreateViewHolder (parent: ViewGroup, viewType: Int) : ViewHolder<ItemState> {

		val view = ItemViewScope<ItemState>(guiScope).run {
			initChild() to this
		}

		val (child, scope) = view

		val chView = child as android.view.View

		// MATCH_PARENT in both directions; infinite-width children get the parent's measured
		// width below.
		chView.layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, MATCH_PARENT)

		// Items with infinite width take the width of the parent
		chView.viewTreeObserver.addOnGlobalLayoutListener {

			// The listener runs on every global layout, so the width is written only when it
			// differs from the parent's measured width.
			if (child.widthDp == Float.POSITIVE_INFINITY) {

				val widthPx = parent.measuredWidth

				if (chView.layoutWidthPx != widthPx) { chView.layoutWidthPx = widthPx }
			}
		}

		return ViewHolder(child, scope)
	}

	override fun onBindViewHolder (holder: ViewHolder<ItemState>, position: Int) {
		// thisItem throws until a state is assigned, so the state is set before the view
		// refreshes.
		holder.itemViewScope.state = items[position]
		holder.updateView()
	}

	override fun getItemCount() = items.length.toInt()

	fun setItems (items: List<ItemState>) {
		this.oldItems = this.items
		this.items = items
		// The diff is computed synchronously, and oldItems is cleared before the updates are
		// dispatched to this adapter.
		DiffUtil.calculateDiff(diffUtilCallback).also { oldItems = null }.dispatchUpdatesTo(this)
	}
}
