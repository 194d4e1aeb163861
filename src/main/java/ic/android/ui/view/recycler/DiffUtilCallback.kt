/*
 * Tells DiffUtil how two of the library's lists differ. An item is the same across the two lists
 * when both carry an Int64 id and the ids match, or otherwise when the items are equal. Contents
 * count as the same only when the items are equal. Long lengths and positions are converted to and
 * from Int.
 */
package ic.android.ui.view.recycler

import androidx.recyclerview.widget.DiffUtil
import ic.ifaces.id.HasInt64Id
import ic.struct.list.List

abstract class DiffUtilCallback<Item> : DiffUtil.Callback() {
	
	protected abstract val oldList: List<Item>
	
	protected abstract val newList: List<Item>
	
	
	override fun getOldListSize(): Int = oldList.length.toInt()
	
	override fun getNewListSize(): Int = newList.length.toInt()
	
	
	override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
		val oldItem = oldList[oldItemPosition.toLong()]
		val newItem = newList[newItemPosition.toLong()]
		// An old item with id 5 and a new one with id 5 count as the same item even if their other
		// fields differ; areContentsTheSame then reports the change.
		if (oldItem is HasInt64Id && newItem is HasInt64Id) {
			return oldItem.id == newItem.id
		}
		else {
			return (oldItem == newItem)
		}
	}
	
	override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
		oldList[oldItemPosition.toLong()] == newList[newItemPosition.toLong()]
	
	/**
	 * Returning Unit instead of null gives each changed item a non-null payload in the adapter's
	 * bind call.
	 */
	override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? = Unit
	
}
