/*
 * A vertical list that shows CharityProject items. Each item's controller owns its own
 * CharityItemViewCarrier.
 */
package com.lanvovel.mellevo.ui.charity

import android.content.Context
import android.util.AttributeSet
import com.lanvovel.mellevo.model.CharityProject
import ic.android.ui.viewcarrier.CarrierLinearLayout

class CharityItemsContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CarrierLinearLayout<CharityProject>(context, attrs, defStyleAttr) {

    override fun generateItemController(): ItemController<*> {
        return object : ItemController<CharityItemViewCarrier>() {

            /**
             * One carrier per row, so each row tracks and cancels its own icon load.
             */
            private val viewCarrier = CharityItemViewCarrier()

            override fun getViewCarrier() = viewCarrier

            /**
             * Rows do not depend on their position, so index changes are ignored.
             */
            override fun onIndexChanged(index: Int) {}

        }
    }
}
