/*
 * After every scroll, this keeps the picker state's current index in sync; before a fling, it
 * turns the velocity into a snap animation. The fling path estimates how many items the velocity
 * would pass, using the layout fields and an exponential decay, and then animates from the synced
 * index by that count.
 */
package ua.mellevo.feature.certificatedetails.composables

import androidx.compose.animation.core.exponentialDecay
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

internal class WheelPickerNestedScrollConnection(
    private val state: FWheelPickerState
) : NestedScrollConnection {
    var itemSizePx: Int = 0
    var reverseLayout: Boolean = false
    var isVertical: Boolean = true

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        state.synchronizeCurrentIndexSnapshot()
        return super.onPostScroll(consumed, available, source)
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        // Current item index; negative means it is not known yet
        val targetIndex = state.synchronizeCurrentIndexSnapshot()
        // With no known index, the default fling handling applies and no velocity is consumed.
        if (targetIndex < 0) return super.onPreFling(available)

        // estimate item count to travel during fling
        val count = flingItemCount(
            available = available,
            isVertical = isVertical,
            itemSizePx = itemSizePx,
            decay = exponentialDecay(frictionMultiplier = 2f),
            reverseLayout = reverseLayout
        )
        if (count == 0) {
            state.animateScrollToIndex(targetIndex)
        } else {
            // For example, index 5 with a count of 2 animates to item 3.
            state.animateScrollToIndex(targetIndex - count)
        }

        // Returning all the velocity as consumed leaves nothing for the list to fling itself.
        return available
    }
}
