/*
 * Lays out a LazyColumn tall enough for the selected item plus unfocusedCount items on each side.
 * One FWheelPickerState drives the list, the nested scroll connection and the content scope, and
 * only the item equal to state.currentIndex is drawn at full opacity.
 */
package ua.mellevo.feature.certificatedetails.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A vertical wheel of count items: the middle one is the selected item (state.currentIndex), with
 * unfocusedCount dimmed items above and below it; a fling snaps onto an item.
 */
@Composable
fun FVerticalWheelPicker(
    modifier: Modifier = Modifier,
    count: Int,
    state: FWheelPickerState = rememberFWheelPickerState(),
    itemHeight: Dp = 48.dp,
    unfocusedCount: Int = 1,
    content: @Composable FWheelPickerContentScope.(index: Int) -> Unit,
) {
    // The item size is reassigned to the connection on every composition, so a change of density
    // or itemHeight reaches it.
    val itemSizePx = with(LocalDensity.current) { itemHeight.roundToPx() }
    // Remembered per state, so passing a new state object creates a new connection.
    val nestedScrollConnection = remember(state) { WheelPickerNestedScrollConnection(state) }
    nestedScrollConnection.itemSizePx = itemSizePx
    val scope = remember(state) {
        object : FWheelPickerContentScope {
            override val state = state
        }
    }
    // Height and padding both scale with itemHeight: with unfocusedCount 1 and 48 dp items, the
    // wheel is 144 dp tall, and 48 dp of padding above and below lets the first and last items
    // reach the middle row.
    LazyColumn(
        modifier = modifier
            .height(itemHeight * (unfocusedCount * 2 + 1))
            .nestedScroll(nestedScrollConnection),
        state = state.lazyListState,
        contentPadding = PaddingValues(vertical = itemHeight * unfocusedCount),
    ) {
        items(count) { index ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(itemHeight)
                    .alpha(if (index == state.currentIndex) 1f else 0.4f),
                contentAlignment = Alignment.Center,
            ) {
                scope.content(index)
            }
        }
    }
}
