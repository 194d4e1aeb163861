/*
 * A deprecated FrameLayout wrapping a ViewPager2 whose pages are views produced by
 * GenerativeCarrier objects, one carrier per page holder. Subclasses map each item to a type and
 * create a carrier for that type. The adapter gives each distinct type a view-type index in order
 * of first appearance, opens the carrier into a view once per holder, and calls initState on every
 * bind. A page-change callback passes scroll offsets to carriers that are PageViewCarrier and
 * reports selection to the action set through setOnCurrentItemChangedAction. Items live in
 * itemsValue and are changed through setItems so the adapter is notified.
 */
package ic.android.ui.view.pager2

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import ic.android.ui.viewcarrier.PageViewCarrier
import ic.android.ui.viewcarrier.ViewCarrier
import ic.base.throwables.NotExistsException
import ic.pattern.carrier.GenerativeCarrier
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.default_.DefaultEditableList

@Deprecated("")
abstract class CarrierViewPager2<Item : Any,ItemType> @JvmOverloads constructor(
	context :Context,
	attrs :AttributeSet? =null,
	defStyleAttr :Int =0
) :FrameLayout(context,attrs,defStyleAttr) {

	/**
	 * Neighbouring pages are kept and left unclipped so they can draw outside their bounds. The
	 * inner RecyclerView is taken as child 0 of ViewPager2.
	 */
	val asViewPager2 = ViewPager2(context).apply {
		offscreenPageLimit = 1
		clipChildren = false
		clipToPadding = false
		(getChildAt(0) as RecyclerView).apply {
			clipChildren = false
			clipToPadding = false
		}
	}

	/**
	 * The context must be an Activity, or this cast throws during construction.
	 */
	private val environment = ViewCarrier.Environment(context as Activity,this)

	init {
		addView(asViewPager2,LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT))
		overScrollMode = OVER_SCROLL_NEVER
	}

	/**
	 * Backing list read by the adapter and by the accessors below; setItems replaces its whole
	 * contents.
	 */
	private val itemsValue = ArrayList<Item>()
	protected val items :List<Item> get() = itemsValue

	fun setItems(items :List<Item>) {
		itemsValue.run {
			clear()
			addAll(items)
		}
		// notifyDataSetChanged rebinds all pages, and view types already registered in itemTypes
		// are kept.
		asViewPager2.adapter!!.notifyDataSetChanged()
	}

	fun updateItems() {
		// Copies the list first because items is a view of itemsValue, which setItems clears. The
		// adapter is then re-notified with the same contents.
		setItems(items.toList())
	}

	val itemsCount :Int get() = itemsValue.size

	fun setCurrentItemIndex(index :Int,toAnimate :Boolean) {
		asViewPager2.setCurrentItem(index,toAnimate)
	}

	val currentItemIndex get() = asViewPager2.currentItem

	fun setCurrentItemIndex(value :Int) {
		setCurrentItemIndex(value,toAnimate = true)
	}

	/**
	 * Throws when the list is empty or the index is out of range.
	 */
	val currentItem get() = items[currentItemIndex]

	private class CarrierViewHolder<Item : Any>(
		val viewCarrier :GenerativeCarrier<out View,Item,ViewCarrier.Environment,*>,
		itemView :View
	) :RecyclerView.ViewHolder(itemView)

	private var onCurrentItemChangedAction :((Int,Item)->Unit)? = null

	fun setOnCurrentItemChangedAction(
		toCallAtOnce :Boolean =false,
		onCurrentItemChangedAction :(Int/*Index*/,Item)->Unit
	) {
		this.onCurrentItemChangedAction = onCurrentItemChangedAction
		if (toCallAtOnce) {
			// With toCallAtOnce the action runs immediately, which needs at least one item because
			// currentItem indexes the list.
			onCurrentItemChangedAction(currentItemIndex,currentItem)
		}
	}

	protected abstract fun getItemType(item :Item) :ItemType
	protected abstract fun generateItemViewCarrier(
		itemType :ItemType
	) :GenerativeCarrier<out View,out Item,ViewCarrier.Environment,*>

	/**
	 * Only grows. The position of a type is its RecyclerView view type, so entries are never
	 * removed or reordered.
	 */
	private val itemTypes :EditableList<ItemType> = DefaultEditableList<ItemType>()

	init {
		asViewPager2.adapter = object :RecyclerView.Adapter<CarrierViewHolder<Item>>() {

			override fun getItemCount() :Int = itemsValue.size

			// Index of the item's type in itemTypes, registering the type if it is new
			override fun getItemViewType(position :Int) :Int {
				// Linear search by equality. Example: with types A and B registered, an item of
				// type C is not found, the thrown NotExistsException leads to the catch block, C
				// is appended and 2 is returned.
				val itemType = getItemType(itemsValue[position])
				return try {
					val length = itemTypes.length
					var index = 0L
					while (index < length) {
						if (itemTypes[index] == itemType) return index.toInt()
						index++
					}
					throw NotExistsException
				} catch (_ :NotExistsException) {
					itemTypes.add(itemType)
					itemTypes.length.toInt() - 1
				}
			}

			override fun onCreateViewHolder(
				parent :ViewGroup,
				itemTypeIndex :Int
			) :CarrierViewHolder<Item> {
				// itemTypeIndex is a value returned by getItemViewType, so it always refers to an
				// existing entry.
				val itemType = itemTypes[itemTypeIndex.toLong()]
				// The cast is unchecked, so the generated carrier must accept every item whose
				// type it was generated for.
				@Suppress("UNCHECKED_CAST")
				val itemViewCarrier = generateItemViewCarrier(itemType) as GenerativeCarrier<out View,Item,ViewCarrier.Environment,*>
				return CarrierViewHolder(
					viewCarrier = itemViewCarrier,
					itemView = itemViewCarrier.open(environment)
				).apply {
					// ViewPager2 requires page views that fill it in both directions.
					itemView.layoutParams = FrameLayout.LayoutParams(
						/*width =*/ FrameLayout.LayoutParams.MATCH_PARENT,
						/*height =*/ FrameLayout.LayoutParams.MATCH_PARENT
					)
				}
			}

			override fun onBindViewHolder(holder :CarrierViewHolder<Item>,position :Int) {
				// Each rebind, including a recycled holder moved to another position, passes the
				// new item to the same carrier.
				holder.viewCarrier.initState(itemsValue[position])
			}
		}
		asViewPager2.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback() {

			private fun <Item : Any,ItemType> CarrierViewPager2<Item,ItemType>.scrollPage(
				position :Int,
				positionOffset :Float
			) {
				// Neighbours of the first and last page fall outside the adapter and are skipped.
				if (position < 0 || position >= asViewPager2.adapter!!.itemCount) {
					return
				}
				(asViewPager2.getChildAt(0) as RecyclerView)
				.findViewHolderForAdapterPosition(position)
				?.let { viewHolder ->
					viewHolder as CarrierViewHolder<*>
					// Only PageViewCarrier carriers receive offsets. Positions without a laid-out
					// holder give null and are skipped.
					viewHolder.viewCarrier
						.let { if (it is PageViewCarrier) it else null }
						?.onPageScroll(positionOffset)
				}
			}

			// Notify the previous, current and next pages of their scroll offsets
			override fun onPageScrolled(
				position :Int,
				positionOffset :Float,
				positionOffsetPixels :Int
			) {
				// Offsets are relative to each page's resting place. Swiping from page 2 towards 3
				// at offset 0.25 gives page 1 −1.25, page 2 −0.25 and page 3 0.75.
				scrollPage(position - 1,-positionOffset - 1)
				scrollPage(position,-positionOffset)
				scrollPage(position + 1,-positionOffset + 1)
			}

			override fun onPageSelected(position :Int) {
				onCurrentItemChangedAction?.invoke(position,items[position])
			}
		})
	}

	fun close() {
		// Returns to the first page before clearing, leaving an empty pager.
		setCurrentItemIndex(0)
		setItems(emptyList())
	}

	abstract class NoTypes<Item :Any> @JvmOverloads constructor(
		context :Context,
		attrs :AttributeSet? =null,
		defStyleAttr :Int =0
	) :CarrierViewPager2<Item,Unit>(context,attrs,defStyleAttr) {
		/**
		 * Every item shares the single Unit type, so one carrier kind and view-type index 0 are
		 * used.
		 */
		override fun getItemType(item :Item) {}
	}
}
