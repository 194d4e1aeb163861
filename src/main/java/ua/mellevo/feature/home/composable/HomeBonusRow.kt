/*
 * Shows bonus items as a horizontally swipeable row, one banner per page, with the banner
 * composable chosen by item type. Pages dim as they move away from the centre. Purse banners
 * forward their clicks to the caller's callbacks. Other banners ignore clicks.
 */
package ua.mellevo.feature.home.composable

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import kotlin.math.absoluteValue
import kotlin.ranges.coerceIn
import ua.mellevo.feature.home.BonusItemUiState

/**
 * Items appear in list order. onPurseClick and onPurseTopUpClick are wired only to Purse items.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HomeBonusRow(
    modifier: Modifier = Modifier,
    onPurseClick: () -> Unit,
    onPurseTopUpClick: () -> Unit,
    items: List<BonusItemUiState>
) {
    // The page count comes from items.size. An empty list gives zero pages, so the page lambda
    // never indexes into items.
    val pagerState = rememberPagerState { items.size }
    // The 20 dp horizontal content padding leaves space at both sides for neighbouring pages. The
    // minimum intrinsic height, together with fillMaxHeight on each banner, aims to give all
    // banners in the row one shared height.
    HorizontalPager(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .background(Color.Red),
        state = pagerState,
        contentPadding = PaddingValues(horizontal = 20.dp)
    ) { page ->
        when (val item = items[page]) {
            is BonusItemUiState.Other -> OtherHomeBanner(
                modifier = Modifier
                    .fillMaxHeight()
                    .graphicsLayer {
                        // Fade the page out as it moves away from the current one
                        val pageOffset =
                            ((pagerState.currentPage - page) + pagerState.currentPageOffsetFraction).absoluteValue

                        // pageOffset is this page's distance from the settled position, clamped to
                        // 1. The current page at rest gives 0, so alpha is 1. Halfway through a
                        // swipe toward the next page, (-1 + 0.5) gives 0.5, so alpha is 0.75. A
                        // page one or more pages away gives alpha 0.5.
                        alpha = lerp(
                            start = 0.5f,
                            stop = 1f,
                            fraction = 1f - pageOffset.coerceIn(0f, 1f)
                        )
                    },
                onClick = {},
                title = item.title,
                subtitle = item.subtitle,
                imageUrl = item.imageUrl
            )

            is BonusItemUiState.Purse -> PurseHomeBanner(
                modifier = Modifier
                    .fillMaxHeight()
                    .height(IntrinsicSize.Min)
                    .graphicsLayer {
                        // Fade the page out as it moves away from the current one
                        val pageOffset =
                            ((pagerState.currentPage - page) + pagerState.currentPageOffsetFraction).absoluteValue

                        // This uses the same alpha rule as the Other banner, so both kinds fade
                        // alike during a swipe. The purse's quantity is shown as its balance.
                        alpha = lerp(
                            start = 0.5f,
                            stop = 1f,
                            fraction = 1f - pageOffset.coerceIn(0f, 1f)
                        )
                    },
                onClick = onPurseClick,
                onTopUpClick = onPurseTopUpClick,
                title = item.title,
                description = item.subtitle,
                refillTitle = item.actionLabel,
                balance = item.quantity
            )
        }
    }
}
