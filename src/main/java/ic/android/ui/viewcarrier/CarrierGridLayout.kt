/*
 * A vertical LinearLayout that arranges items into horizontal rows of columnsCount children, each
 * child built by its own carrier. setItems first closes the old carriers and removes the old rows.
 * It then fills rows in order, adding each row to this layout only when the next row starts or
 * after the loop ends. Clipping is turned off on the container and on every row, so children can
 * draw outside their bounds.
 */
package ic.android.ui.viewcarrier

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space

import ic.base.escape.breakable.Break
import ic.pattern.carrier.GenerativeCarrier
import ic.struct.list.List
import ic.struct.list.ext.forEachIndexed

@Deprecated("Use RecyclingGridLayout")
abstract class CarrierGridLayout<Item : Any> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                       defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    protected abstract fun generateItemViewCarrier(): GenerativeCarrier<View, Item, ViewCarrier.Environment, *>

    protected abstract val columnsCount: Int

    private var items: List<*>? = null
    private val entries = mutableListOf<Entry>()

    init {
        orientation = VERTICAL
        clipChildren = false
        clipToPadding = false
    }

    fun setItems(items: List<Item>) {
        this.items = items
        entries.forEach { it.carrier.close() }
        entries.clear()
        removeAllViews()
        // An empty list returns here, which also keeps lastRow non-null for the check after the
        // loop.
        if (items.length == 0L) return
        // The value is read once so every row uses the same count. It must be positive, because
        // zero makes the modulo below throw.
        val columnsCount: Int = columnsCount
        var lastRow: LinearLayout? = null
        try {
            items.forEachIndexed { i, item ->
                if (i % columnsCount == 0) {
                    lastRow?.let { row: LinearLayout ->
                        addView(row, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                    }
                    lastRow = LinearLayout(context).apply {
                        clipChildren = false
                        clipToPadding = false
                        orientation = HORIZONTAL
                    }
                }
                val carrier = generateItemViewCarrier()
                // Each carrier's parent view is the row it is placed in, not this layout.
                val view = carrier.open(ViewCarrier.Environment(context as Activity, lastRow!!))
                entries += Entry(carrier)
                lastRow!!.addView(view)
                carrier.initState(item)
            }
        } catch (b: Break) { }
        // A row that was started but got no child before a Break is never added.
        if (lastRow!!.childCount > 0) {
            // Fill the incomplete last row with spaces so its items keep the column width
            while (lastRow!!.childCount < columnsCount) lastRow!!.addView(
                Space(context), lastRow!!.getChildAt(0).layoutParams
            )
            lastRow?.let { row: LinearLayout ->
                addView(row, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        }
    }

    fun close() {
        entries.forEach { it.carrier.close() }
        entries.clear()
        removeAllViews()
        items = null
    }

    private class Entry(var carrier: GenerativeCarrier<View, *, ViewCarrier.Environment, *>)

}
