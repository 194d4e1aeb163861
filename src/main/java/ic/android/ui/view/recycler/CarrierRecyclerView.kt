/*
 * Shows a list of items in a RecyclerView, each item drawn by a view carrier that a subclass
 * creates for the item's type. Subclasses supply the layout manager, the fixed-size flag, a type
 * for each item and a carrier for each type. The built-in adapter turns each distinct type into an
 * integer view type, opens a carrier to build each holder's view and pushes the item into the
 * carrier on every bind. setItems swaps the whole list and rebinds everything.
 */
package ic.android.ui.view.recycler

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ic.android.ui.viewcarrier.ViewCarrier
import ic.base.throwables.NotExistsException
import ic.pattern.carrier.GenerativeCarrier
import ic.struct.list.List
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.default_.DefaultEditableList
import ic.struct.list.empty.EmptyList

@Deprecated("")
abstract class CarrierRecyclerView<Item : Any, ItemType> @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
	
	protected abstract fun initLayoutManager(): LayoutManager
	
	protected abstract fun generateItemViewCarrier(
		itemType: ItemType
	): GenerativeCarrier<out View, Item, ViewCarrier.Environment, *>
	
	
	protected abstract fun getItemType(item: Item): ItemType
	
	protected abstract fun isFixedSize(): Boolean
	
	
	/**
	 * The constructing context must be an Activity, or this cast throws during construction.
	 */
	private val environment = ViewCarrier.Environment(this.context as Activity, this)
	
	private var itemsValue: List<Item> = EmptyList
	
	protected fun getItems() = itemsValue
	
	fun setItems(items: List<Item>) {
		itemsValue = items
		// The adapter is set in init, so it is non-null unless replaced; notifyDataSetChanged
		// rebinds every visible row.
		adapter!!.notifyDataSetChanged()
	}
	
	
	/**
	 * Only ever appended to, so an index once returned as a view type keeps naming the same type
	 * for recycled holders.
	 */
	private val itemTypes: EditableList<ItemType> = DefaultEditableList()
	
	init {
		// These abstract methods run during base construction, before any subclass fields are
		// initialized, so implementations must not depend on them.
		setHasFixedSize(isFixedSize())
		layoutManager = initLayoutManager()
		adapter = object : Adapter<CarrierViewHolder<Item>>() {
			
			override fun getItemCount() = itemsValue.length.toInt()
			
			// Item types are registered on first use, their index serves as the view type
			override fun getItemViewType(position: Int): Int {
				val item = itemsValue[position.toLong()]
				val itemType = getItemType(item)
				// Types are compared with ==. If A and B are already registered and an item has
				// type C, the loop ends, the throw jumps to the catch, C is appended and 2 is
				// returned.
				try {
					val length = itemTypes.length
					var index = 0L
					while (index < length) {
						if (itemTypes[index] == itemType) {
							return index.toInt()
						}
						index++
					}
					throw NotExistsException
				}
				catch (e: NotExistsException) {
					itemTypes.add(itemType)
					return itemTypes.length.toInt() - 1
				}
			}
			
			override fun onCreateViewHolder(
				parent: ViewGroup,
				itemTypeIndex: Int
			): CarrierViewHolder<Item> {
				// The index received here is one returned by getItemViewType, so it always names a
				// registered type.
				val viewCarrier = generateItemViewCarrier(
					itemType = itemTypes[itemTypeIndex.toLong()]
				)
				return CarrierViewHolder(
					viewCarrier = viewCarrier,
					itemView = viewCarrier.open(environment)
				)
			}
			
			override fun onBindViewHolder(holder: CarrierViewHolder<Item>, index: Int) {
				val item = itemsValue[index.toLong()]
				// Runs on every bind, including rebinding a recycled holder to a different item of
				// the same type.
				holder.viewCarrier.initState(item)
			}
		}
	}
	
	
	private class CarrierViewHolder<Item : Any>(
		val viewCarrier: GenerativeCarrier<out View, Item, ViewCarrier.Environment, *>,
		itemView: View
	) : ViewHolder(itemView)
	
	
	/**
	 * Lays the items out in a vertical, non-reversed list.
	 */
	abstract class Vertical<Item : Any, ItemType> @JvmOverloads constructor(
		context: Context,
		attrs: AttributeSet? = null,
		defStyleAttr: Int = 0
	) : CarrierRecyclerView<Item, ItemType>(context, attrs, defStyleAttr) {
		
		abstract class NoTypes<Item : Any> @JvmOverloads constructor(
			context: Context,
			attrs: AttributeSet? = null,
			defStyleAttr: Int = 0
		) : Vertical<Item, Any?>(context, attrs, defStyleAttr) {
			
			/**
			 * Every item gets Unit as its type, so only one type is registered and the view type
			 * is always 0.
			 */
			override fun getItemType(item: Item) {}
			
		}
		
		override fun initLayoutManager() = LinearLayoutManager(
			context,
			LinearLayoutManager.VERTICAL,
			false
		)
		
	}
	
	abstract class NoTypes<Item : Any> @JvmOverloads constructor(
		context: Context,
		attrs: AttributeSet? = null,
		defStyleAttr: Int = 0
	) : CarrierRecyclerView<Item, Any?>(context, attrs, defStyleAttr) {
		
		override fun getItemType(item: Item) {}
		
	}
	
}
