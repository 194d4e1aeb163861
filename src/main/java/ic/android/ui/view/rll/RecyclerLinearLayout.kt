/*
 * Shows a list of items as child views. Each item gets an item controller from a Recycler keyed by
 * that item, and the controller's view is added in list order. open must be called first so the
 * recycler can generate controllers. setItems rebuilds the whole layout at once, while
 * postSetItems adds one item per handler step and can be cancelled through the Task it returns.
 * Recycler callbacks resume, pause and close each controller's carrier as it is seized, released
 * or closed.
 */
package ic.android.ui.view.rll

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View

import ic.android.ui.view.layout.linear.LinearLayout
import ic.android.ui.viewcarrier.ViewCarrier
import ic.android.util.handler.globalHandler
import ic.base.kfunctions.DoNothing
import ic.design.task.Task
import ic.ifaces.cancelable.Cancelable
import ic.ifaces.getter.Getter
import ic.pattern.carrier.GenerativeCarrier
import ic.struct.list.List
import ic.util.recycler.Recycler

@Deprecated("Use ListController")
open class RecyclerLinearLayout<Item : Any> @JvmOverloads constructor (
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    internal lateinit var itemControllerGenerator: Getter<ItemController<*>>

    private var itemsField: List<Item>? = null

    internal var postSetItemsJob: Cancelable? = null

    /**
     * The context must be an Activity, or this cast throws while the layout is being constructed;
     * all item carriers are opened with this one environment.
     */
    private val itemViewCarrierEnvironment = ViewCarrier.Environment(this.context as Activity, this)

    inner abstract class ItemController <ItemViewCarrier: GenerativeCarrier<View, Item, ViewCarrier.Environment, *>> {

        var index: Int = 0
            // Every assignment calls onIndexChanged, even when the value is unchanged.
            internal set(value) {
                field = value
                onIndexChanged(value)
            }

        open fun onIndexChanged(index: Int) = Unit

        protected abstract fun initItemViewCarrier(): ItemViewCarrier

        // These run in the base constructor, so the abstract initItemViewCarrier is called before
        // any subclass fields are set; the carrier is opened once, and recycling reuses the view.
        val viewCarrier = initItemViewCarrier()

        val view: View = viewCarrier.open(itemViewCarrierEnvironment)

    }

    @Suppress("UNCHECKED_CAST")
    internal val recycler = object : Recycler<Item, ItemController<GenerativeCarrier<View, Item, ViewCarrier.Environment, *>>>() {

        // This cast is unchecked, so a generator returning controllers for another item type fails
        // only later, at use.
        override fun generateValue() = itemControllerGenerator.get() as ItemController<GenerativeCarrier<View, Item, ViewCarrier.Environment, *>>

        override fun onSeize(key: Item, value: ItemController<GenerativeCarrier<View, Item, ViewCarrier.Environment, *>>) = (
            value.viewCarrier.resume()
        )

        override fun onRelease(value: ItemController<GenerativeCarrier<View, Item, ViewCarrier.Environment, *>>) = (
            value.viewCarrier.pause()
        )

        override fun onClose(value: ItemController<GenerativeCarrier<View, Item, ViewCarrier.Environment, *>>) = (
            value.viewCarrier.close()
        )

    }

    fun <ItemViewCarrier: GenerativeCarrier<View, Item, ViewCarrier.Environment, *>> ItemController (
        viewCarrier: ItemViewCarrier,
        onIndexChanged: ItemController<ItemViewCarrier>.(Int) -> Unit = {}
    ) : ItemController<*> {
        val itemViewCarrier = viewCarrier
        return object : ItemController<ItemViewCarrier>() {

            override fun onIndexChanged(index: Int) = onIndexChanged.invoke(this, index)

            override fun initItemViewCarrier() = itemViewCarrier

        }
    }

    fun open(generateItemController: Getter<ItemController<*>>) {
        itemControllerGenerator = generateItemController
    }

    /**
     * This throws if no items have been set yet or after close.
     */
    val items: List<Item> get() = itemsField!!

    open fun setItems (items: List<Item>) {
        postSetItemsJob?.cancel()
        itemsField = items
        removeAllViews()
        // All controllers go back to the recycler before the list is rebuilt, so views for equal
        // items can be reused.
        recycler.recycleAll()
        val length = items.length
        var index = 0L
        while (index < length) {
            val item = items.get(index)
            val itemController = recycler.get(item)
            addView(itemController.view)
            itemController.viewCarrier.initState(item)
            // The index is set last, so onIndexChanged sees a view that is already attached and
            // initialized.
            itemController.index = index.toInt()
            index++
        }
    }

    fun updateAllItems() {
        itemsField?.let {
            setItems(it)
        }
    }

    fun postSetItems (
        items: List<Item>,
        delayMs: Long = 256,
        onFinish: () -> Unit = DoNothing
    ) : Cancelable? {

        postSetItemsJob?.cancel()
        itemsField = items
        removeAllViews()
        recycler.recycleAll()

        var job: Task? = null

        // For an empty list no step is posted, the result is null and onFinish is not invoked.
        if (items.length != 0L) {

            val batchSize = 1
            var index = 0
            var isCanceled = false
            var isFinished = false

            // Adds one batch of items per step and reschedules itself until all items are added
            lateinit var iteration: () -> Unit
            iteration = iteration@{
                if (isCanceled) return@iteration
                repeat(batchSize) {
                    if (index >= items.length) {
                        isFinished = true
                        postSetItemsJob = null
                        onFinish()
                        return@iteration
                    }
                    val i = index
                    val item = items.get(index.toLong())
                    val itemController = recycler.get(item)
                    addView(itemController.view)
                    itemController.viewCarrier.initState(item)
                    itemController.index = i
                    index++
                }
                when {
                    // With Long.MAX_VALUE only the first batch is added and onFinish never runs.
                    // For example, with a delay of 256 ms and three items, the items are added at
                    // about 0, 256 and 512 ms, and onFinish runs on a fourth step.
                    delayMs == Long.MAX_VALUE -> return@iteration
                    delayMs <= 0 -> globalHandler.post { iteration() }
                    else -> globalHandler.postDelayed({ iteration() }, delayMs)
                }
            }

            // The first step is posted rather than run inline, so no item is added before this
            // method returns.
            globalHandler.post { iteration() }

            if (!isFinished) job = object : Task {
                override fun cancel() {
                    // This only raises the flag: steps already posted still run but return at
                    // once.
                    isCanceled = true
                }
            }

        }

        postSetItemsJob = job
        return job

    }

    open fun close() {
        removeAllViews()
        postSetItemsJob?.cancel()
        postSetItemsJob = null
        itemsField = null
        // Closing the recycler closes the carriers of its controllers; items throws after this.
        recycler.close()
    }

}
