/*
 * Shows the transaction history screen: a fuel-wallet summary card, a tab switcher, and a paged
 * list of either transactions or recalculations, with a dimmed receipt overlay on top.
 * TransactionsScreen gets UI state and two paging flows from a Koin view model and keeps local
 * refresh flags. It merges those flags into one loading value that it reports upward through
 * onLegacyWaitingChange. The stateless TransactionsContent draws the layout and sends tab changes
 * back to the view model as Action.SelectTab. Tapping a transaction stores it in selectedReceipt,
 * which controls both the overlay and the back handler.
 */
package ua.mellevo.feature.transactions.history

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.cash.paging.compose.collectAsLazyPagingItems
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import ua.mellevo.common.format.format
import ua.mellevo.common.log.logDebug
import ua.mellevo.common.log.logError
import ua.mellevo.common.network.connectivity.model.NetworkStatus
import ua.mellevo.common.ui.backhandler.BackHandler
import ua.mellevo.common.ui.components.AppTopBar
import ua.mellevo.common.ui.localization.Res
import ua.mellevo.common.ui.localization.fuel_wallet_label
import ua.mellevo.common.ui.localization.ic_info_circle_outlined_24
import ua.mellevo.common.ui.localization.transactions_title
import ua.mellevo.common.ui.theme.AppTheme
import ua.mellevo.feature.transactions.history.composable.PartRow
import ua.mellevo.feature.transactions.history.composable.TransactionReceiptCard
import ua.mellevo.feature.transactions.history.composable.TransactionsEmptyLayout
import ua.mellevo.feature.transactions.history.composable.TransactionsPage
import ua.mellevo.feature.transactions.history.composable.TransactionsTabs

@Composable
fun TransactionsScreen(
    onNavigateUp: () -> Unit,
    onNavigateToInfo: () -> Unit,
    onShowWarning: (String?) -> Unit,
    onLegacyWaitingChange: (Boolean) -> Unit,
) {
    // The state is collected with lifecycle awareness, so collection pauses while the screen is
    // below the started state.
    val viewModel: TransactionsViewModel = koinViewModel()
    val state by viewModel.state.collectAsStateWithLifecycle()
    logDebug { "handle state $state" }

    // These flags are written by the refresh effects further down and read by the loading effect
    // below. Keeping them as remembered state makes that effect restart whenever either one flips.
    val refreshTransactions = remember { mutableStateOf(false) }
    val refreshParties = remember { mutableStateOf(false) }

    // Keyed on both flags and the whole UI state, so the merged value is sent again on any change.
    // For example, with state.isLoading false and the transactions refresh in Loading, true is
    // sent. Once that refresh leaves Loading and the other flag is false, false is sent.
    LaunchedEffect(
        refreshTransactions.value,
        refreshParties.value,
        state,
    ) {
        val isLoading = state.isLoading ||
            refreshTransactions.value ||
            refreshParties.value
        logDebug {
            "update loading $isLoading"
        }
        onLegacyWaitingChange(isLoading)
    }

    // Null means no receipt is open; a non-null item opens the overlay.
    val selectedReceipt = remember { mutableStateOf<TransactionItemUiState?>(null) }
    // The handler is enabled only while a receipt is open. Back then closes the overlay instead of
    // reaching onNavigateUp.
    BackHandler(selectedReceipt.value != null) {
        selectedReceipt.value = null
    }

    // Both lists are collected at screen level, whichever tab is visible. Their paging state
    // therefore survives tab switches, since the tab content inside AnimatedContent is recreated.
    val transactionsItems = viewModel.transactionsPagingFlow.collectAsLazyPagingItems()
    val partsItems = viewModel.partiesPagingFlow.collectAsLazyPagingItems()
    val networkStatus by viewModel.networkStatus.collectAsStateWithLifecycle()

    // Retry failed loads once the connection is back
    LaunchedEffect(networkStatus) {
        val isError = transactionsItems.loadState.hasError
        // The effect re-runs only when the network status changes, so a failed load is retried
        // after a reconnect rather than on every load-state change.
        if (isError && networkStatus == NetworkStatus.Connected) {
            transactionsItems.retry()
        }
    }
    // Same reconnect retry for the recalculations list, keyed separately so each list decides on
    // its own load state.
    LaunchedEffect(networkStatus) {
        val isError = partsItems.loadState.hasError
        if (isError && networkStatus == NetworkStatus.Connected) {
            partsItems.retry()
        }
    }

    // Keyed on the refresh state object, so the flag follows every change of it. It is true only
    // while a refresh is Loading; NotLoading and Error both clear it.
    LaunchedEffect(transactionsItems.loadState.refresh) {
        refreshTransactions.value = transactionsItems.loadState.refresh is LoadState.Loading
    }
    LaunchedEffect(partsItems.loadState.refresh) {
        refreshParties.value = partsItems.loadState.refresh is LoadState.Loading
    }

    // The receipt is opened by writing selectedReceipt here; no view model action is sent for it.
    TransactionsContent(
        state = state,
        onNavigateUp = onNavigateUp,
        onFuelWalletInfoClick = onNavigateToInfo,
        onTabSelect = {
            viewModel.processAction(Action.SelectTab(it))
        },
        onTransactionClick = {
            selectedReceipt.value = it
        },
        onShowWarning = onShowWarning,
        pagingItems = transactionsItems,
        partiesPagingItems = partsItems,
    )

    // The overlay fades in and out as selectedReceipt switches between null and an item.
    AnimatedVisibility(
        visible = selectedReceipt.value != null,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // The value is read again inside the block and null-checked, so ReceiptContent is drawn
        // only while an item is set.
        val receipt = selectedReceipt.value
        if (receipt != null) {
            ReceiptContent(
                item = receipt,
                onClose = { selectedReceipt.value = null },
            )
        }
    }
}

/**
 * Holds no state of its own: everything comes from parameters, and every user action goes out
 * through the callbacks.
 */
@Composable
fun TransactionsContent(
    state: UiState,
    onNavigateUp: () -> Unit,
    onFuelWalletInfoClick: () -> Unit,
    onTabSelect: (tab: TransactionsTab) -> Unit,
    onTransactionClick: (TransactionItemUiState) -> Unit,
    onShowWarning: (String?) -> Unit,
    pagingItems: LazyPagingItems<TransactionItemUiState>,
    partiesPagingItems: LazyPagingItems<PartItemUiState>,
) {
    Scaffold(
        topBar = {
            AppTopBar(
                title = stringResource(Res.string.transactions_title).uppercase(),
                onBack = onNavigateUp,
            )
        },
    ) { scaffoldPadding: PaddingValues ->
        Column(
            modifier = Modifier
                .padding(scaffoldPadding)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Modifier order matters here. The 20dp horizontal padding comes before the background
            // and acts as an outer margin. The 16dp by 12dp padding comes after it and insets the
            // text within the rounded 12dp card.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .padding(horizontal = 20.dp)
                    .background(AppTheme.colors.main, RoundedCornerShape(12.dp))
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Text inside the card takes white as its default content color from this
                // provider, because neither Text sets a color.
                CompositionLocalProvider(LocalContentColor provides AppTheme.colors.white) {
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = stringResource(Res.string.fuel_wallet_label),
                            style = AppTheme.typography.contentSmall,
                        )
                        // The capacity is formatted with the project's format extension and a
                        // fixed litre suffix.
                        Text(
                            text = "${state.fuelWalletCapacity.format()} л",
                            style = AppTheme.typography.contentMainBold,
                        )
                    }
                    // The button forwards to onFuelWalletInfoClick, which TransactionsScreen wires
                    // to onNavigateToInfo.
                    FilledTonalIconButton(
                        onClick = onFuelWalletInfoClick,
                        modifier = Modifier.size(32.dp),
                        colors = IconButtonDefaults.filledTonalIconButtonColors(
                            containerColor = AppTheme.colors.white,
                            contentColor = AppTheme.colors.red,
                        ),
                    ) {
                        Image(
                            painter = painterResource(Res.drawable.ic_info_circle_outlined_24),
                            contentDescription = "",
                            modifier = Modifier.size(20.dp),
                        )
                    }
                }
            }
            Text(
                text = stringResource(Res.string.transactions_title),
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .padding(top = 32.dp),
                fontSize = 18.sp,
            )
            Spacer(modifier = Modifier.height(20.dp))
            TransactionsTabs(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                selectedTab = state.activeTab,
                onSelectTab = onTabSelect,
            )

            // The content swaps when activeTab changes. The new tab fades in over 220ms after a
            // 90ms delay, while the old one fades out in 90ms, so the two fades do not overlap.
            AnimatedContent(
                targetState = state.activeTab,
                transitionSpec = {
                    val enterSlide = slideInHorizontally(
                        animationSpec = tween(220, delayMillis = 90),
                        initialOffsetX = { fullWidth: Int ->
                            when (state.activeTab) {
                                // initialOffsetX reads the tab being shown. Transactions slides in
                                // from the left, starting half a width off. For a 400px width, it
                                // starts at -200.
                                TransactionsTab.TRANSACTIONS -> -fullWidth / 2
                                // Recalculations starts one and a half widths to the right. For a
                                // 400px width, it starts at 600 and slides in from beyond the
                                // right edge.
                                TransactionsTab.RECALCULATIONS -> fullWidth + (fullWidth / 2)
                            }
                        },
                    )

                    val enterAnimation = fadeIn(animationSpec = tween(220, delayMillis = 90)) + enterSlide
                    val exitAnimation = fadeOut(animationSpec = tween(90))

                    enterAnimation togetherWith exitAnimation
                },
                label = "transactions_list_content",
            ) { screen ->
                when (screen) {
                    TransactionsTab.TRANSACTIONS -> {
                        TransactionsPage(
                            pagingItems = pagingItems,
                            onTransactionClick = onTransactionClick,
                            onShowWarning = onShowWarning,
                        )
                    }

                    TransactionsTab.RECALCULATIONS -> {
                        // onPartClick is given an empty lambda, so tapping a recalculation row
                        // does nothing.
                        PartiesTab(
                            onPartClick = {},
                            onShowWarning = onShowWarning,
                            partsItems = partiesPagingItems,
                        )
                    }
                }
            }
        }
    }
}

/**
 * A full-screen half-transparent scrim with the receipt card near the top. A tap anywhere on the
 * scrim calls onClose. Because indication is null, no ripple is shown.
 */
@Composable
private fun ReceiptContent(
    item: TransactionItemUiState,
    onClose: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
                onClick = onClose,
            ).background(AppTheme.colors.main.copy(alpha = .5f))
            .padding(horizontal = 20.dp, vertical = 86.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        TransactionReceiptCard(item = item)
    }
}

/**
 * Draws the recalculations list with dividers between rows and a footer that depends on the paging
 * load state. It also reports refresh and append errors through onShowWarning.
 */
@Composable
private fun PartiesTab(
    modifier: Modifier = Modifier,
    onPartClick: (PartItemUiState) -> Unit,
    onShowWarning: (String?) -> Unit,
    partsItems: LazyPagingItems<PartItemUiState>,
) {
    // Returning early means the list and its loading or error footers are composed only once at
    // least one item is loaded. With zero items, the empty layout shows whether the list is still
    // loading, failed, or truly empty.
    if (partsItems.itemCount == 0) {
        TransactionsEmptyLayout(
            modifier = modifier.fillMaxSize(),
        )
        return
    }

    LazyColumn(
        modifier = modifier,
    ) {
        // A leading divider sits above the first row.
        item {
            HorizontalDivider()
        }
        items(partsItems.itemCount) {
            // Reading an index lets paging fetch more data as rows come into view. A null entry is
            // a placeholder not yet loaded, and its row is skipped.
            val item = partsItems[it] ?: return@items

            PartRow(
                modifier = Modifier.fillMaxWidth(),
                onClick = { onPartClick(item) },
                label = item.label,
                date = item.date,
                fuelType = item.fuelLogoUrl,
                amount = item.quantity,
                purseId = { item.purseId },
            )

            // Dividers go only between rows. With three items, they follow index 0 and index 1 but
            // not the last row.
            if (it < partsItems.itemCount - 1) {
                HorizontalDivider(modifier = Modifier.padding(horizontal = 20.dp))
            }
        }

        partsItems.logDebug { "refresh state ${partsItems.loadState.refresh}" }
        // The footer is picked from the load states. Nothing is added while refresh is Loading. A
        // refresh error is handled before any append state, so append footers show only when
        // refresh is not in error.
        if (partsItems.loadState.refresh !is LoadState.Loading) {
            if (partsItems.loadState.refresh is LoadState.Error) {
                val state = partsItems.loadState.refresh as LoadState.Error
                logError(state.error) { "append error $state" }
                // The warning is the error's message if it has one. Otherwise it is "no internet"
                // when the error class's simple name contains UnresolvedAddress, and null in every
                // other case.
                val warning: String? = state.error.message ?: run {
                    if (state.error::class.simpleName?.contains("UnresolvedAddress") == true) {
                        "no internet"
                    } else {
                        null
                    }
                }
                // Unlike the append error branch, a refresh error adds no footer item; only the
                // warning is sent.
                onShowWarning(warning)
            } else if (partsItems.loadState.append is LoadState.Loading) {
                // A centred spinner is added as the last item while the next page is loading.
                item {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        CircularProgressIndicator()
                    }
                }
            } else if (partsItems.loadState.append is LoadState.Error) {
                // An append error uses the same warning rule as the refresh branch. It also
                // appends a centred error text as the last item.
                val state = partsItems.loadState.append as LoadState.Error
                logError(state.error) { "append error $state" }
                val warning: String? = state.error.message ?: run {
                    if (state.error::class.simpleName?.contains("UnresolvedAddress") == true) {
                        "no internet"
                    } else {
                        null
                    }
                }
                onShowWarning(warning)
                item {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            text = "Помилка завантаження",
                            style = AppTheme.typography.contentMain,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        }
    }
}
