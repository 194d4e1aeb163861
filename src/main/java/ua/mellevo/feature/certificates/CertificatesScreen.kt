/*
 * Shows a certificates screen with two tabs: a two-column grid of certificates to buy and a paged
 * list of past purchases. CertificatesScreen gets the view model from Koin, collects its state and
 * its history paging flow, and hands them to CertificatesContent with the navigation callbacks.
 * CertificatesContent works from those values and keeps the selected tab as its own remembered
 * state. Switching tabs drives AnimatedContent, which swaps the grid and the list with a fade and
 * a horizontal slide. Clicks report only the item's key to the caller.
 */
package ua.mellevo.feature.certificates

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.LazyPagingItems
import app.cash.paging.compose.collectAsLazyPagingItems
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import ua.mellevo.common.format.formatAmount
import ua.mellevo.common.ui.components.AppTopBar
import ua.mellevo.common.ui.localization.Res
import ua.mellevo.common.ui.localization.certificates_title
import ua.mellevo.common.ui.theme.AppTheme
import ua.mellevo.feature.certificates.composables.CertificateCell
import ua.mellevo.feature.certificates.composables.TabsRow

@Composable
fun CertificatesScreen(
    onNavigationUp: () -> Unit,
    onBuyCertificateClick: (Long) -> Unit,
    onHistoryItemSelect: (Long) -> Unit,
) {
    // koinViewModel gives the instance held by the current ViewModelStoreOwner, so recomposition
    // reuses it rather than creating a new one.
    val model: CertificatesViewModel = koinViewModel()

    // Collection runs only while the lifecycle is at least STARTED, so state updates pause while
    // the screen is in the background.
    val state by model.state.collectAsStateWithLifecycle()
    // The resulting LazyPagingItems both exposes loaded items and load state and triggers page
    // loads when items are read by index below.
    val historyItems = model.historyPagingFlow.collectAsLazyPagingItems()

    // The effect restarts on every loadState change, and any error in the combined load states
    // makes it call retry at once, which repeats the failed load.
    LaunchedEffect(historyItems.loadState) {
        if (historyItems.loadState.hasError) {
            historyItems.retry()
        }
    }

    // Only plain state and the paging items are passed down, so the content composable has no
    // dependency on the view model.
    CertificatesContent(
        onNavigationUp = onNavigationUp,
        onBuyCertificateClick = onBuyCertificateClick,
        onHistoryItemSelect = onHistoryItemSelect,
        certificates = state.certificates,
        historyItems = historyItems,
    )
}

/**
 * Renders the top bar, the tab row and the animated tab body; the selected tab is the only state
 * it owns.
 */
@Composable
fun CertificatesContent(
    onNavigationUp: () -> Unit,
    onBuyCertificateClick: (Long) -> Unit,
    onHistoryItemSelect: (Long) -> Unit,
    certificates: List<CertificateItemUiState>,
    historyItems: LazyPagingItems<HistoryItemUiState>,
) {
    // The scaffold padding is applied to the column so the tabs and lists start below the top bar.
    Scaffold(
        topBar = {
            AppTopBar(
                title = stringResource(Res.string.certificates_title).uppercase(),
                onBack = onNavigationUp,
            )
        },
    ) { scaffoldPadding ->
        Column(
            modifier = Modifier
                .padding(scaffoldPadding)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            //region Tabs
            var currentTab by remember { mutableStateOf(CertificatesTab.BUY) }
            // The tab lives in remember, not rememberSaveable, so it starts at BUY again whenever
            // this content re-enters composition or the activity is recreated.
            TabsRow(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .padding(horizontal = 20.dp),
                selectedTab = currentTab,
                onSelectTab = { currentTab = it },
            )
            //endregion

            AnimatedContent(
                targetState = currentTab,
                transitionSpec = {
                    fadeIn(animationSpec = tween(220, 90)) + slideInHorizontally(tween(220, 90)) { w ->
                        // Slide direction depends on the tab currently selected
                        when (currentTab) {
                            // The offset lambda receives the full width w and returns the entering
                            // content's start offset; the transition spec reads currentTab, which
                            // already holds the target. With w = 400, BUY slides in from -200 and
                            // HISTORY from 600. Both enter animations last 220 ms after a 90 ms
                            // delay, so they start once the 90 ms fade-out has ended.
                            CertificatesTab.BUY -> -w / 2
                            CertificatesTab.HISTORY -> w + w / 2
                        }
                    } togetherWith fadeOut(
                        animationSpec = tween(90),
                    )
                },
                label = "certificates_list_content",
            ) { targetTab ->
                when (targetTab) {
                    // Two fixed columns, with 12 dp gaps between cells and 24 dp of padding above
                    // and below the content.
                    CertificatesTab.BUY -> {
                        //region buy grid
                        LazyVerticalGrid(
                            columns = GridCells.Fixed(2),
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(horizontal = 20.dp),
                            contentPadding = PaddingValues(vertical = 24.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp),
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                        ) {
                            // With no key, cells are identified by position; the constant null
                            // content type marks every cell as the same kind for reuse.
                            items(count = certificates.size, contentType = { null }) { index ->
                                val item = certificates[index]
                                // The click passes the certificate's key, not its grid index, to
                                // the caller.
                                CertificateCell(
                                    amount = item.price,
                                    onClick = { onBuyCertificateClick(item.key) },
                                )
                            }
                        }
                        //endregion
                    }

                    // The history tab renders rows straight from the paging items.
                    CertificatesTab.HISTORY -> {
                        //region history list
                        if (historyItems.itemCount == 0) {
                            // itemCount is also 0 before the first page arrives, so this text
                            // shows during the initial load as well as for a truly empty history.
                            Text("Empty")
                        } else {
                            LazyColumn(
                                contentPadding = PaddingValues(top = 12.dp),
                            ) {
                                // Reading historyItems[i] tells the pager which position is being
                                // shown and can trigger the next page load; a null placeholder
                                // makes the row render nothing.
                                items(historyItems.itemCount) { i ->
                                    val item = historyItems[i] ?: return@items

                                    // clickable comes before padding, so the touch target and
                                    // ripple cover the padded area as well.
                                    Row(
                                        modifier = Modifier
                                            .clickable { onHistoryItemSelect(item.key) }
                                            .padding(horizontal = 20.dp, vertical = 12.dp),
                                        horizontalArrangement = Arrangement.Start,
                                        verticalAlignment = Alignment.Top,
                                    ) {
                                        // weight(1f) lets the title column take the remaining
                                        // width, which keeps the amount column pinned to the end
                                        // at its own width.
                                        Column(
                                            modifier = Modifier.weight(1f),
                                            verticalArrangement = Arrangement.spacedBy(4.dp),
                                        ) {
                                            Text(
                                                text = item.title,
                                                color = AppTheme.colors.main,
                                                maxLines = 1,
                                                style = AppTheme.typography.contentMain,
                                            )
                                            Text(
                                                text = item.dateTime,
                                                color = AppTheme.colors.secondary,
                                                style = AppTheme.typography.contentMini,
                                            )
                                        }
                                        Column(
                                            verticalArrangement = Arrangement.spacedBy(4.dp),
                                            horizontalAlignment = Alignment.End,
                                        ) {
                                            // The amount is formatted by formatAmount and given a
                                            // hryvnia suffix; maxLines keeps it on one line.
                                            Text(
                                                text = "${item.amount.formatAmount()} грн",
                                                color = AppTheme.colors.main,
                                                maxLines = 1,
                                                style = AppTheme.typography.contentMain,
                                            )
                                            // Shows the quantity with a "pieces" suffix.
                                            Text(
                                                text = "${item.quantity} шт",
                                                color = AppTheme.colors.secondary,
                                                style = AppTheme.typography.contentMini,
                                            )
                                        }
                                    }

                                    // A divider follows every row except the last, so three items
                                    // give dividers after rows 0 and 1. Placeholder rows return
                                    // early and get no divider.
                                    if (i != historyItems.itemCount - 1) {
                                        HorizontalDivider(
                                            modifier = Modifier.padding(horizontal = 20.dp),
                                            color = AppTheme.colors.blueLight,
                                        )
                                    }
                                }
                            }
                        }
                        //endregion
                    }
                }
            }
        }
    }
}
