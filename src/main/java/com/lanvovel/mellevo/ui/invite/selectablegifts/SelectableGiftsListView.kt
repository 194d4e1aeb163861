/*
 * Lays out gifts in a horizontal row whose children may draw beyond its bounds and padding. The
 * view keeps no selection state of its own: init stores two callbacks, and each item carrier
 * forwards its selection queries and clicks to them. Each carrier also reads the row's current
 * item count.
 */
package com.lanvovel.mellevo.ui.invite.selectablegifts

import android.content.Context
import android.util.AttributeSet
import com.lanvovel.mellevo.model.coupons.invite.Gift
import ic.android.ui.view.deprecated.rll.RecyclerLinearLayout

class SelectableGiftsListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerLinearLayout<Gift>(context, attrs, defStyleAttr) {

    private lateinit var isGiftSelected: (giftId: Long) -> Boolean

    private lateinit var selectGift: (giftId: Long) -> Unit

    init {
        orientation = HORIZONTAL
        clipChildren = false
        clipToPadding = false
    }

    fun init(
        isGiftSelected: (giftId: Long) -> Boolean,
        selectGift: (giftId: Long) -> Unit
    ) {
        // Both callbacks are assigned before open, so no carrier can reach an unassigned lateinit
        // property, which would throw.
        this.isGiftSelected = isGiftSelected
        this.selectGift = selectGift

        open {
            val itemViewCarrier = object : SelectableGiftsItemViewCarrier() {
                // This is a getter, so it returns the item count at the time of reading, not at
                // carrier creation.
                override val giftsCount: Int get() = items.count.toInt()
                // The qualified this is needed here because inside the carrier the bare names
                // resolve to its own overriding methods, which would call themselves.
                override fun isGiftSelected(giftId: Long): Boolean = this@SelectableGiftsListView.isGiftSelected.invoke(giftId)
                override fun selectGift(giftId: Long) = this@SelectableGiftsListView.selectGift.invoke(giftId)
            }
            object : ItemController<SelectableGiftsItemViewCarrier>() {
                override fun initItemViewCarrier() = itemViewCarrier
                override fun onIndexChanged(index: Int) {}
            }
        }
    }
}
