/*
 * Shows one child view per list item, each from a carrier owned by an item controller that the
 * subclass supplies. setItems builds every child at once, while postSetItems adds them in timed
 * batches through globalHandler. Each of these, and close, first cancels any pending batch, closes
 * every carrier in entries and removes all views, so entries and children stay in step. The
 * context must be an Activity, because the environment is built from it at construction.
 */
package ic.android.ui.viewcarrier

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import ic.android.ui.view.layout.linear.LinearLayout
import ic.android.util.handler.globalHandler
import ic.design.task.Task
import ic.ifaces.cancelable.Cancelable
import ic.pattern.carrier.GenerativeCarrier
import ic.struct.list.List

@Deprecated("Use RecyclerLinearLayout")
abstract class CarrierLinearLayout <
		Item : Any
> @JvmOverloads constructor (context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
	LinearLayout(context, attrs, defStyleAttr)
{


	// Wraps a ready carrier in an anonymous controller, and the index callback runs with that
	// controller as receiver so it can reach getViewCarrier.
	protected fun <
			ViewCarrierType : GenerativeCarrier<View, Item, ViewCarrier.Environment, *>
	> ItemController (
		viewCarrier: ViewCarrierType,
		onIndexChanged: ItemController<ViewCarrierType>.(index: Int) -> Unit = {}
	) : ItemController<*> = object : ItemController<ViewCarrierType>() {
		override fun getViewCarrier(): ViewCarrierType = viewCarrier
		override fun onIndexChanged(index: Int) { onIndexChanged.invoke(this, index) }
	}


	private val environmentData = ViewCarrier.Environment(context as Activity, this)


	// The pending batched load is cancelled first so that none of its later batches appends to the
	// new list. Each item gets a fresh controller, its view is added before its state is set, and
	// with three items the indices run 0, 1, 2.
	fun setItems (items: List<Item>) {
		postSetItemsJob?.cancel()
		postSetItemsJob = null
		for (entry in entries) entry.itemController.getViewCarrier().close()
		entries.clear()
		removeAllViews()
		val length = items.length
		var index = 0L
		while (index < length) {
			val itemState = items[index]
			@Suppress("UNCHECKED_CAST")
			val itemController = generateItemController() as ItemController<GenerativeCarrier<View, Item, ViewCarrier.Environment, *>>
			val view = itemController.getViewCarrier().open(environmentData)
			entries.add(Entry(itemController))
			addView(view)
			itemController.getViewCarrier().initState(itemState)
			itemController.onIndexChanged(index.toInt())
			index++
		}
	}


	private var postSetItemsJob: Cancelable? = null

	// With 40 items, the first batch runs once posted and adds items 0 to 15. Later batches add 16
	// to 31 and then 32 to 39, about 256 ms apart, and the last one reaches the end and posts
	// nothing more. Cancelling the returned job only stops batches not yet run, so views already
	// added stay.
	fun postSetItems (items: List<Item>) : Cancelable? {
		postSetItemsJob?.cancel()
		for (entry in entries) entry.itemController.getViewCarrier().close()
		entries.clear()
		removeAllViews()
		var job: Cancelable? = null
		if (items.length != 0L) {
			val batchSize = 16
			val delayMs = 256L
			var index = 0
			var isCanceled = false
			var isFinished = false
			// Adds up to batchSize items, then schedules itself again after delayMs until all items are added
			lateinit var iteration: () -> Unit
			iteration = iteration@{
				if (isCanceled) return@iteration
				var batchIndex = 0
				while (batchIndex < batchSize) {
					if (index >= items.length) {
						isFinished = true
						return@iteration
					}
					val itemIndex = index
					val itemState = items[index.toLong()]
					@Suppress("UNCHECKED_CAST")
					val itemController = generateItemController() as ItemController<GenerativeCarrier<View, Item, ViewCarrier.Environment, *>>
					val view = itemController.getViewCarrier().open(environmentData)
					entries.add(Entry(itemController))
					addView(view)
					itemController.getViewCarrier().initState(itemState)
					itemController.onIndexChanged(itemIndex)
					batchIndex++
					index++
				}
				globalHandler.postDelayed({ iteration() }, delayMs)
			}
			globalHandler.post { iteration() }
			if (!isFinished) {
				job = object : Task {
					override fun cancel() { isCanceled = true }
				}
			}
		}
		postSetItemsJob = job
		return job
	}


	// After this the layout is empty and setItems or postSetItems can fill it again.
	fun close() {
		postSetItemsJob?.cancel()
		for (entry in entries) entry.itemController.getViewCarrier().close()
		entries.clear()
		removeAllViews()
		postSetItemsJob = null
	}


// Private


	private val entries = mutableListOf<Entry>()


	// Called once per item, and the carrier it returns is opened for that item's view.
	protected abstract fun generateItemController (): ItemController<*>


	abstract inner class ItemController <
			ViewCarrierType : GenerativeCarrier<View, Item, ViewCarrier.Environment, *>
	> {
		abstract fun getViewCarrier () : ViewCarrierType
		abstract fun onIndexChanged (index: Int)
	}


	// Keeps each controller so its carrier can be closed when the list is replaced.
	private inner class Entry (var itemController: ItemController<*>)


}
