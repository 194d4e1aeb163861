package ua.mellevo.feature.certificatedetails.composables

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue

/**
 * State of a wheel picker: the list it scrolls and the index of the item in the middle.
 */
class FWheelPickerState(initialIndex: Int = 0) {

    internal val lazyListState = LazyListState(firstVisibleItemIndex = initialIndex)

    /**
     * Index of the item standing in the middle of the wheel.
     */
    var currentIndex by mutableIntStateOf(initialIndex)
        private set

    /**
     * Reads the middle item from the list and stores it as currentIndex; -1 while the list shows no
     * item.
     */
    fun synchronizeCurrentIndexSnapshot(): Int {
        val layoutInfo = lazyListState.layoutInfo
        if (layoutInfo.visibleItemsInfo.isEmpty()) return -1
        val itemSize = layoutInfo.visibleItemsInfo.first().size
        val offset = lazyListState.firstVisibleItemScrollOffset
        val index = lazyListState.firstVisibleItemIndex + if (itemSize > 0 && offset > itemSize / 2) 1 else 0
        currentIndex = index.coerceIn(0, layoutInfo.totalItemsCount - 1)
        return currentIndex
    }

    /**
     * Scrolls the wheel so that the item at index (kept within the list) stands in the middle.
     */
    suspend fun animateScrollToIndex(index: Int) {
        val target = index.coerceIn(0, (lazyListState.layoutInfo.totalItemsCount - 1).coerceAtLeast(0))
        lazyListState.animateScrollToItem(target)
        currentIndex = target
    }
}

@Composable
fun rememberFWheelPickerState(initialIndex: Int = 0): FWheelPickerState =
    rememberSaveable(saver = androidx.compose.runtime.saveable.Saver(
        save = { it.currentIndex },
        restore = { FWheelPickerState(it) },
    )) { FWheelPickerState(initialIndex) }
