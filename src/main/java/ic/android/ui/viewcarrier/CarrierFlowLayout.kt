/*
 * A flow layout that builds one child view for each item, each through its own newly generated
 * carrier. Every setItems call closes all earlier carriers, removes their views and builds
 * everything again. close() does the same teardown and also drops the stored item list.
 */
package ic.android.ui.viewcarrier

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View

import ic.android.ui.view.layout.flow.FlowLayout
import ic.base.escape.breakable.Break
import ic.pattern.carrier.GenerativeCarrier
import ic.struct.list.List

@Deprecated("Use RecyclingFlowLayout")
abstract class CarrierFlowLayout<Item : Any> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FlowLayout(context, attrs) {

    private var items: List<*>? = null
    /**
     * The context must be an Activity, otherwise this cast fails when the layout is constructed.
     */
    private val environmentData = ViewCarrier.Environment(context as Activity, this)
    private val entries = mutableListOf<Entry>()

    protected abstract fun generateItemViewCarrier(): GenerativeCarrier<View, Item, ViewCarrier.Environment, *>

    fun setItems(items: List<Item>) {
        this.items = items
        entries.forEach { it.carrier.close() }
        entries.clear()
        removeAllViews()
        try {
            items.forEach { item ->
                val carrier = generateItemViewCarrier()
                val view = carrier.open(environmentData)
                // The entry is recorded before initState, so the carrier is still closed on the
                // next reset.
                entries += Entry(carrier)
                addView(view)
                carrier.initState(item)
            }
        } catch (b: Break) { }
    }

    fun close() {
        entries.forEach { it.carrier.close() }
        entries.clear()
        removeAllViews()
        items = null
    }

    private class Entry(var carrier: GenerativeCarrier<View, *, ViewCarrier.Environment, *>)

}
