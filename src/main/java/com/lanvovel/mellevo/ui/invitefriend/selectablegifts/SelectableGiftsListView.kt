package com.lanvovel.mellevo.ui.invitefriend.selectablegifts

import android.content.Context
import android.util.AttributeSet

import com.lanvovel.mellevo.model.coupons.invite.Gift

import ic.android.ui.view.rll.RecyclerLinearLayout

/**
 * The gifts a friend can be invited with, in a row; the selected one is raised.
 */
class SelectableGiftsListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerLinearLayout<Gift>(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
        // Lets the raised item's shadow draw outside its bounds.
        clipChildren = false
        clipToPadding = false
    }

    /**
     * Must run before setItems: the item carriers ask isSelected and report taps to onSelectClick.
     */
    fun init(
        isSelected: (giftId: Long) -> Boolean,
        onSelectClick: (giftId: Long) -> Unit,
    ) {
        open {
            object : ItemController<SelectableGiftsItemViewCarrier>() {
                override fun initItemViewCarrier() = object : SelectableGiftsItemViewCarrier() {
                    override val giftsCount: Int get() = items.length.toInt()
                    override fun isGiftSelected(giftId: Long) = isSelected(giftId)
                    override fun selectGift(giftId: Long) = onSelectClick(giftId)
                }
                override fun onIndexChanged(index: Int) {}
            }
        }
    }

}
