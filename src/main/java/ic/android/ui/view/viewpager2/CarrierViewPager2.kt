/*
 * Wraps a ViewPager2 in a frame layout and shows a list of items, each drawn by a view carrier
 * that subclasses generate for the item's type. The internal adapter gives each distinct item type
 * a view type index the first time that type appears. It builds holders by opening a carrier with
 * a shared environment and binds each page by passing its item to initState. setItems swaps the
 * list and reloads every page. A page change callback passes scroll progress to page carriers and
 * reports the selected page to an optional listener.
 */
package ic.android.ui.view.viewpager2

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import ic.android.ui.viewcarrier.PageViewCarrier
import ic.android.ui.viewcarrier.ViewCarrier.Environment
import ic.base.throwables.NotExists
import ic.pattern.carrier.GenerativeCarrier
import ic.struct.list.List
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.array.ArrayEditableList
import ic.struct.list.empty.EmptyList
import ic.struct.list.ext.findIndexOrThrowNotExists

abstract class CarrierViewPager2<Item: Any, ItemType: Any> @JvmOverloads constructor (
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
):
    FrameLayout(context, attrs, defStyleAttr)
{


    private class CarrierViewHolder<Item: Any> (
        val viewCarrier: GenerativeCarrier<out View, Item, Environment, *>,
        itemView: View
    ):
        RecyclerView.ViewHolder(itemView)


    protected abstract fun generateItemViewCarrier (itemType: ItemType):
        GenerativeCarrier<out View, out Item, Environment, *>

    protected abstract fun getItemType (item: Item): ItemType


    /**
     * The context must be an Activity, or this cast throws during construction.
     */
    private val environment = Environment(context as Activity, this)

    /**
     * One page is kept laid out on each side. Clipping is disabled on the pager and on its inner
     * RecyclerView (child 0), so neighbouring pages can draw outside their bounds.
     */
    val asViewPager2 = ViewPager2(context).apply {
        offscreenPageLimit = 1
        clipChildren = false
        clipToPadding = false
        val recyclerView = getChildAt(0) as RecyclerView
        recyclerView.clipChildren = false
        recyclerView.clipToPadding = false
    }


    /**
     * This runs after asViewPager2 exists because initializers execute in declaration order.
     */
    init {
        addView(
            asViewPager2,
            FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        )
    }


    private var itemsValue: List<Item> = @Suppress("UNCHECKED_CAST") (EmptyList as List<Item>)

    protected val items: List<Item> get() = itemsValue

    fun setItems (items: List<Item>) {
        itemsValue = items
        // The !! depends on the adapter assigned in the init block below.
        asViewPager2.adapter!!.notifyDataSetChanged()
    }

    /**
     * The same list is passed back, so the only effect is a full rebind of all pages.
     */
    fun updateItems() { setItems(items) }


    val itemsCount get() = itemsValue.length


    fun setCurrentItemIndex (
        index: Int, toAnimate: Boolean
    ) {
        asViewPager2.setCurrentItem(index, toAnimate)
    }

    private var onCurrentItemChangedAction: ((index: Int, Item) -> Unit)? = null

    fun setOnCurrentItemChangedAction (
        toCallAtOnce: Boolean = false,
        onCurrentItemChangedAction: (index: Int, Item) -> Unit
    ) {
        this.onCurrentItemChangedAction = onCurrentItemChangedAction
        // With toCallAtOnce, items must be non-empty here, because getCurrentItem indexes into it.
        if (toCallAtOnce) onCurrentItemChangedAction(currentItemIndex, getCurrentItem())
    }

    var currentItemIndex: Int
        get() = asViewPager2.currentItem
        set(value) { setCurrentItemIndex(value, true) }

    fun getCurrentItem() = items[currentItemIndex]


    /**
     * A type's position in this list is its RecyclerView view type. Entries are only appended and
     * never cleared, so an index stays tied to one type.
     */
    private val itemTypes: EditableList<ItemType> = ArrayEditableList()

    init {
        asViewPager2.adapter = object : RecyclerView.Adapter
            <
                CarrierViewHolder<Item>
            >
            ()
        {

            override fun getItemCount() = itemsValue.length.toInt()


            // For types A, B, A, the first A gets 0, B gets 1, and the third item reuses 0.
            override fun getItemViewType(position: Int): Int {
                val itemType = getItemType(itemsValue[position])
                return try {
                    itemTypes.findIndexOrThrowNotExists { it == itemType }.toInt()
                } catch (e: NotExists) {
                    // Unknown item type gets the next free view type index
                    itemTypes.add(itemType)
                    (itemTypes.length - 1).toInt()
                }
            }

            @Suppress("UNCHECKED_CAST")
            override fun onCreateViewHolder(parent: ViewGroup, itemTypeIndex: Int):
                CarrierViewHolder<Item>
            {
                // itemTypeIndex comes from getItemViewType, so it is an index already added to
                // itemTypes.
                val itemType = itemTypes[itemTypeIndex]
                val carrier = generateItemViewCarrier(itemType)
                val view = carrier.open(environment)
                view.layoutParams = FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                )
                // The cast lets the carrier, typed as producing out Item, be bound with any Item.
                return CarrierViewHolder(carrier as GenerativeCarrier<out View, Item, Environment, *>, view)
            }

            override fun onBindViewHolder(holder: CarrierViewHolder<Item>, position: Int) {
                val item = itemsValue[position]
                // Holders are reused across positions of the same type, so a page's state must
                // come entirely from initState.
                holder.viewCarrier.initState(item)
            }

        }
    }


    init {
        asViewPager2.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {

                fun onPageScroll (index: Int, progress: Float) {
                    // Neighbour indices past either end of the list are ignored.
                    if (index < 0) return
                    if (index >= asViewPager2.adapter!!.itemCount) return
                    val recyclerView = asViewPager2.getChildAt(0) as RecyclerView
                    // A page that is not currently laid out has no holder and is skipped.
                    val holder = recyclerView.findViewHolderForAdapterPosition(
                        index
                    ) as CarrierViewHolder<*>? ?: return
                    val viewCarrier = holder.viewCarrier
                    if (viewCarrier is PageViewCarrier) viewCarrier.onPageScroll(progress)
                }

                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                    // For position 2 and offset 0.25, page 1 gets -1.25, page 2 gets -0.25 and
                    // page 3 gets 0.75. Progress is the page's distance from centre in page
                    // widths.
                    onPageScroll(position - 1, -positionOffset - 1f)
                    onPageScroll(position, -positionOffset)
                    onPageScroll(position + 1, -positionOffset + 1f)
                }

                override fun onPageSelected(position: Int) {
                    onCurrentItemChangedAction?.invoke(position, items[position])
                }

            }
        )
    }


    fun close() {
        // This resets to page 0 while the old items are still present, then empties the list.
        currentItemIndex = 0
        setItems(@Suppress("UNCHECKED_CAST") (EmptyList as List<Item>))
    }


    /**
     * Unit is the only item type, so all items share view type 0.
     */
    abstract class NoTypes <Item: Any> @JvmOverloads constructor (
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ):
        CarrierViewPager2<Item, Unit>(context, attrs, defStyleAttr)
    {
        override fun getItemType(item: Item) {}
    }

}
