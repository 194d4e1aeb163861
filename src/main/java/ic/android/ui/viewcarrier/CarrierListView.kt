/*
 * Fills a ListView through an adapter that builds each row from a carrier made by
 * generateItemViewCarrier. Carriers are kept in viewCarriers, keyed by their root view, so a
 * recycled convertView gets new state through initState instead of a new carrier. The adapter
 * reads the items field on every call, so replacing the field and notifying is enough to refresh.
 */
package ic.android.ui.viewcarrier

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import ic.pattern.carrier.GenerativeCarrier
import ic.struct.list.List
import ic.struct.map.editable.EditableMap
import ic.struct.map.editable.default_.DefaultEditableMap

@Deprecated("")
abstract class CarrierListView <
		Item : Any
> @JvmOverloads constructor (context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
	ListView(context, attrs, defStyleAttr)
{


	private val environmentData = ViewCarrier.Environment(context as Activity, this)


	private var items: List<Item>? = null


	fun setItems (items: List<Item>, toAnimate: Boolean) {
		this.items = items
		if (toAnimate) {
			(adapter as BaseAdapter?)?.notifyDataSetChanged()
		} else {
			setAdapter(
				object : android.widget.BaseAdapter() {
					override fun getCount(): Int = this@CarrierListView.items!!.length.toInt()
					override fun getItem(position: Int): Item = this@CarrierListView.items!![position.toLong()]
					override fun getItemId(position: Int): Long = position.toLong()
					override fun getView(
						position: Int,
						convertView: View?,
						parent: ViewGroup?
					): View {
						val item = this@CarrierListView.items!![position.toLong()]
						return if (convertView == null) {
							val carrier = generateItemViewCarrier()
							val view = carrier.open(environmentData)
							carrier.initState(item)
							// Recorded so that the branch below can find this carrier when the
							// list recycles the view.
							viewCarriers.set(view, carrier)
							view
						} else {
							viewCarriers[convertView]!!.apply {
								initState(item)
							}
							convertView
						}
					}
				}
			)
		}
	}


	// The first call builds the adapter, and later calls, once items is set, only notify the
	// existing one.
	fun setItems (items: List<Item>) = setItems(items, toAnimate = this.items != null)


// Private


	private val viewCarriers: EditableMap<View, GenerativeCarrier<View, Item, ViewCarrier.Environment, *>> = DefaultEditableMap()


	protected abstract fun generateItemViewCarrier () : GenerativeCarrier<View, Item, ViewCarrier.Environment, *>


}
