/*
 * Builds the screen for transferring fuel from one of the user's purses to another person. The
 * top-level composable gets its state from a view model. It sends every user edit and tap back as
 * an Action, then renders the resulting state. It also turns one-off Effect values from the view
 * model into warnings, a completion callback or an exit. PurseTransferContent is the stateless
 * layout: a purse picker, quantity and receiver fields, the pay button and a public-offer link.
 * HandleEffect collects the effect stream and resolves string resources, which can only be read
 * during composition, before they reach the warning callback.
 */
package ua.mellevo.feature.purse.transfer

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import ua.mellevo.common.format.format
import ua.mellevo.common.log.logDebug
import ua.mellevo.common.ui.icons.MellevoIcons
import ua.mellevo.common.ui.icons.filled.ArrowNext
import ua.mellevo.common.ui.localization.Res
import ua.mellevo.common.ui.localization.purse_refill_fuel_quantity_label
import ua.mellevo.common.ui.localization.purse_refill_receiver_label
import ua.mellevo.common.ui.localization.purse_refill_privacy_info
import ua.mellevo.common.ui.localization.purse_refill_public_offer
import ua.mellevo.common.ui.localization.purse_refill_max_quantity_error
import ua.mellevo.common.ui.localization.purse_refill_sheet_title
import ua.mellevo.common.ui.localization.purse_refill_transfer_available
import ua.mellevo.common.ui.theme.AppTheme
import ua.mellevo.feature.purse.refill.composable.FuelCapacityField
import ua.mellevo.feature.purse.transfer.composable.InviteFriendModal
import ua.mellevo.feature.purse.transfer.composable.PayButton
import ua.mellevo.feature.purse.transfer.composable.PurseItemCell
import ua.mellevo.feature.purse.transfer.composable.PurseTransferInfoContent
import ua.mellevo.feature.purse.transfer.composable.TransferCompleteContent
import ua.mellevo.feature.purse.transfer.composable.WarningRow

/**
 * Connects the view model's state and effects to the layout and the overlays: the info sheet, the
 * invite sheet and the completion view. It reports navigation and waiting status to the host
 * through the callbacks.
 */
@Composable
fun PurseTransferScreen(
    selectPhoneFlow: Flow<String>,
    onNavigationUp: () -> Unit,
    onNavigateToMain: () -> Unit,
    onShowWarning: (String?) -> Unit,
    onLegacyWaitingChange: (Boolean) -> Unit,
    onProcessOrder: (PurseTransferCompleteArgs) -> Unit,
    onContactsClick: () -> Unit,
    onNavigateToReceipt: (PurseTransferCompleteArgs) -> Unit,
    onFriendInviteClick: () -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val viewModel = koinViewModel<PurseTransferViewModel>()
    // State is collected with lifecycle awareness, so collection stops while the host lifecycle is
    // below the started state.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The host sees a single busy flag, which is true while prices, discounts or the transfer
    // itself are still in progress.
    val isWaiting = state.isPricesLoading || state.isDiscountsLoading || state.isTransferInProcess
    // This is keyed on the combined flag, so the host is told once on the first composition and
    // again each time the flag flips. It is not told on every recomposition.
    LaunchedEffect(isWaiting) {
        onLegacyWaitingChange(isWaiting)
    }
    val coroutineScope = rememberCoroutineScope()
    // This is local UI state, not view-model state, so whether the info sheet is open is lost if
    // this composable leaves composition.
    val isInfoPresented = remember { mutableStateOf(false) }
    // Skipping the partially expanded stop makes the sheet open straight to full height, which
    // suits the 0.9 fraction height of its content.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The holder is remembered without keys, so the same TextFieldValue object lives for the whole
    // life of the screen. Only its text and selection get rewritten below.
    val quantityTextFieldState = remember {
        mutableStateOf(TextFieldValue())
    }
    // Keying on the phone string creates a fresh holder each time the view model's phone changes.
    // The copy below then fills it in.
    val receivePhoneTextFieldState = remember(state.receivePhone) {
        mutableStateOf(TextFieldValue())
    }

    // On every recomposition the field text is taken from the view model, which is the single
    // source of truth. The caret is forced to the end. For example, input "12.5" gets selection
    // TextRange(4), so a character typed mid-string still leaves the caret at the end.
    quantityTextFieldState.value = quantityTextFieldState.value.copy(
        text = state.quantityInput,
        selection = TextRange(state.quantityInput.length),
    )
    // The phone field is rewritten the same way: the text comes from state and the caret goes to
    // the end, e.g. a 13-character number gets TextRange(13).
    receivePhoneTextFieldState.value = receivePhoneTextFieldState.value.copy(
        text = state.receivePhone,
        selection = TextRange(state.receivePhone.length),
    )

    val snackbarHostState = remember { SnackbarHostState() }

    // Each phone picked elsewhere, such as from contacts, is passed to inputReceivePhone with the
    // view model. collectLatest drops unfinished handling of an older value when a newer one
    // arrives. The collection restarts only if a different flow instance is passed in.
    LaunchedEffect(selectPhoneFlow) {
        selectPhoneFlow.collectLatest { selectedPhone ->
            inputReceivePhone(viewModel, selectedPhone)
        }
    }

    // One-off effects go through HandleEffect rather than state, so a warning or navigation fires
    // once per emission and not on every recomposition.
    HandleEffect(
        effectFlow = viewModel.effect,
        onShowWarning = onShowWarning,
        onComplete = onProcessOrder,
        onExit = onNavigationUp,
    )

    // The layout only raises events. Each edit or tap becomes an Action for the view model, and
    // the new state flows back through the state collection above. Going back hides the soft
    // keyboard before leaving.
    PurseTransferContent(
        onNavigationUp = { keyboardController?.hide(); onNavigationUp() },
        onInfoClick = { isInfoPresented.value = true },
        onQuantityChange = { viewModel.processAction(Action.InputQuantity(it)) },
        onReceiverPhoneChange = { viewModel.processAction(Action.InputReceivePhone(it)) },
        onSelectPrice = { viewModel.processAction(Action.SelectPurse(it)) },
        onPayClick = { viewModel.processAction(Action.PayTapped) },
        onChangeTarget = { viewModel.processAction(Action.ChangeBuyingTarget(it)) },
        onContactsClick = onContactsClick,
        snackbarHostState = snackbarHostState,
        quantityInput = quantityTextFieldState,
        receiverPhoneInput = receivePhoneTextFieldState,
        purses = state.purses,
        transferAvailable = state.isTransferAvailable,
        notEnoughFuelErrorVisible = state.notEnoughFuelErrorVisible,
    )

    if (isInfoPresented.value) {
        // The sheet's top corners use the theme's medium shape and its bottom corners are squared
        // off, so it sits flush with the screen bottom.
        ModalBottomSheet(
            onDismissRequest = { isInfoPresented.value = false },
            sheetState = bottomSheetState,
            shape = AppTheme.shapes.medium.copy(
                bottomEnd = CornerSize(0),
                bottomStart = CornerSize(0),
            ),
        ) {
            // The close button animates the sheet away first and only then removes it from
            // composition. Clearing the flag at once would drop the sheet without its hide
            // animation.
            PurseTransferInfoContent(
                modifier = Modifier.fillMaxHeight(0.9f),
                onCloseRequest = {
                    coroutineScope.launch {
                        bottomSheetState.hide()
                    }.invokeOnCompletion {
                        // invokeOnCompletion runs whether hide finishes or is cancelled, so the
                        // flag is always cleared once the launched job ends.
                        isInfoPresented.value = false
                    }
                },
            )
        }
    }

    // This sheet's visibility is owned by the view model. Dismissing it by swipe or outside tap
    // sends HideInviteFriend, so the state stays in step with what is on screen.
    if (state.isShowInviteFriendModal) {
        ModalBottomSheet(onDismissRequest = { viewModel.processAction(Action.HideInviteFriend) }) {
            // The host's invite callback runs before the sheet is hidden. Both happen on the same
            // tap.
            InviteFriendModal(
                modifier = Modifier,
                onInviteClick = {
                    onFriendInviteClick()
                    viewModel.processAction(Action.HideInviteFriend)
                },
            )
        }
    }

    // The completion view is drawn over the form once the view model reports a result. Only the
    // enter transition is customised.
    AnimatedVisibility(
        visible = state.transferResult != null,
        enter = fadeIn(),
    ) {
        // While the exit animation runs after the result becomes null, this block is still
        // composed. The early return covers that case, leaving the content empty instead of
        // reading a missing result.
        val result = state.transferResult ?: return@AnimatedVisibility
        TransferCompleteContent(
            modifier = Modifier.fillMaxSize(),
            onBack = onNavigateToMain,
            orderNumber = result.orderNumber,
            fuelName = result.fuelName,
            quantity = result.quantity,
            recipientName = result.recipientName,
            recipientPhoneNumber = result.recipientPhoneNumber,
        )
    }
}

/**
 * Holds no state of its own. The two MutableState parameters are only read here, and every change
 * is reported through a callback, so the caller decides what the fields show next.
 */
@Composable
fun PurseTransferContent(
    onNavigationUp: () -> Unit,
    onInfoClick: () -> Unit,
    onQuantityChange: (String) -> Unit,
    onReceiverPhoneChange: (String) -> Unit,
    onSelectPrice: (Long) -> Unit,
    onPayClick: () -> Unit,
    onChangeTarget: (Boolean) -> Unit,
    onContactsClick: () -> Unit,
    snackbarHostState: SnackbarHostState,
    quantityInput: MutableState<TextFieldValue>,
    receiverPhoneInput: MutableState<TextFieldValue>,
    purses: List<PurseItemUiState>,
    transferAvailable: Boolean,
    notEnoughFuelErrorVisible: Boolean,
) {
    // imePadding shrinks the scaffold by the keyboard's height, keeping the pay button and fields
    // above the soft keyboard.
    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        text = stringResource(Res.string.purse_refill_sheet_title),
                        color = AppTheme.colors.main,
                        style = AppTheme.typography.headingDefault,
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onNavigationUp) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "Arrow back",
                            tint = AppTheme.colors.brand,
                        )
                    }
                },
                actions = {
                    IconButton(onClick = onInfoClick) {
                        Icon(
                            imageVector = Icons.Default.Info,
                            contentDescription = "",
                        )
                    }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { scaffoldPadding ->
        Column(
            modifier = Modifier.padding(scaffoldPadding),
        ) {
            // The purse cards scroll sideways as one row when they do not fit the width. The
            // scroll position is remembered within this composition.
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The leading and trailing spacers sit inside the scrolling row, so the 20dp
                // margins scroll along with the cards instead of clipping them.
                Spacer(modifier = Modifier.width(20.dp))
                // Cards appear in list order. Selecting one reports only its purseId, and the
                // highlight comes back through isSelected in the next state.
                purses.forEach { purse ->
                    PurseItemCell(
                        onSelect = { onSelectPrice(purse.purseId) },
                        isSelected = purse.isSelected,
                        fuelName = purse.logoUrl,
                        fuelId = { purse.purseId },
                        label = purse.label,
                        quantity = purse.quantity.format(),
                    )
                }
                Spacer(modifier = Modifier.width(20.dp))
            }
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                color = AppTheme.colors.blueLight,
            )
            // The quantity row is at least 55dp tall, so it keeps its height even when the field
            // text is short.
            Row(
                modifier = Modifier
                    .heightIn(min = 55.dp)
                    .padding(horizontal = 20.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(Res.string.purse_refill_fuel_quantity_label),
                    color = AppTheme.colors.main,
                    style = AppTheme.typography.contentMain,
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Only the new text is passed on and the cursor from the edit is dropped. The
                    // caller's copy step decides the caret position.
                    FuelCapacityField(
                        value = quantityInput.value,
                        onValueChange = { onQuantityChange(it.text) },
                        modifier = Modifier
                            .width(IntrinsicSize.Min)
                            .weight(1f),
                        textStyle = AppTheme.typography.headingMedium.copy(
                            textAlign = TextAlign.End,
                        ),
                        placeholder = { Text(text = "0") },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Decimal,
                        ),
                        maxLines = 1,
                        colors = TextFieldDefaults.colors(
                            focusedTextColor = AppTheme.colors.main,
                            unfocusedTextColor = AppTheme.colors.main,
                            focusedContainerColor = Color.Transparent,
                            unfocusedContainerColor = Color.Transparent,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            focusedPlaceholderColor = AppTheme.colors.main,
                            unfocusedPlaceholderColor = AppTheme.colors.main,
                        ),
                    )
                    Text(
                        modifier = Modifier.padding(top = 8.dp),
                        text = "л",
                        color = AppTheme.colors.secondary,
                        style = AppTheme.typography.contentMain,
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Icon(
                        imageVector = MellevoIcons.Default.ArrowNext,
                        contentDescription = "Next",
                        tint = AppTheme.colors.secondary,
                    )
                }
            }
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.blueLight,
            )
            // The end padding is smaller than the start padding because the trailing contacts icon
            // button brings its own touch-target spacing.
            Row(
                modifier = Modifier
                    .heightIn(min = 55.dp)
                    .padding(vertical = 4.dp)
                    .padding(start = 20.dp, end = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(Res.string.purse_refill_receiver_label),
                    color = AppTheme.colors.main,
                    style = AppTheme.typography.contentMain,
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The receiver field uses the same field and styling as the quantity field.
                    // Only the text is forwarded, the same way.
                    FuelCapacityField(
                        value = receiverPhoneInput.value,
                        onValueChange = { onReceiverPhoneChange(it.text) },
                        modifier = Modifier
                            .width(IntrinsicSize.Min)
                            .weight(1f),
                        textStyle = AppTheme.typography.headingMedium.copy(
                            textAlign = TextAlign.End,
                        ),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Decimal,
                        ),
                        maxLines = 1,
                        colors = TextFieldDefaults.colors(
                            focusedTextColor = AppTheme.colors.main,
                            unfocusedTextColor = AppTheme.colors.main,
                            focusedContainerColor = Color.Transparent,
                            unfocusedContainerColor = Color.Transparent,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            focusedPlaceholderColor = AppTheme.colors.main,
                            unfocusedPlaceholderColor = AppTheme.colors.main,
                        ),
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    // Tapping here only asks the host to open a picker. A chosen number comes back
                    // through selectPhoneFlow on the screen above.
                    IconButton(onClick = onContactsClick) {
                        Icon(
                            imageVector = Icons.Default.Star,
                            contentDescription = "",
                        )
                    }
                }
            }
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.blueLight,
            )
            // The error text is driven by the view model's flag and uses AnimatedVisibility's
            // default enter and exit transitions.
            AnimatedVisibility(
                visible = notEnoughFuelErrorVisible,
                content = {
                    Text(
                        modifier = Modifier.padding(16.dp),
                        text = stringResource(Res.string.purse_refill_transfer_available),
                        color = AppTheme.colors.errorMain,
                        style = AppTheme.typography.headingSmall,
                        textAlign = TextAlign.Center,
                    )
                },
            )
            // The weighted spacer takes the leftover height, pushing the warning, the pay button
            // and the legal text to the bottom of the column.
            Spacer(modifier = Modifier.weight(1f))
            WarningRow(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .align(Alignment.CenterHorizontally),
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Both click handlers send the same PayTapped action, so the view model decides what a
            // tap means whether or not the button is shown as primary.
            PayButton(
                onClick = onPayClick,
                onSecondaryClick = onPayClick,
                isPrimary = transferAvailable,
            )
            Spacer(modifier = Modifier.height(8.dp))
            val uriHandler = LocalUriHandler.current
            val privacyAcceptanceUrl = "https://fuel-company.example/storage/uploads/public-offer.pdf"
            // The annotated text is rebuilt on each recomposition. The plain notice comes first,
            // then a space, then the styled link words.
            val annotatedText = buildAnnotatedString {
                append(stringResource(Res.string.purse_refill_privacy_info))
                append(' ')
                // The URL annotation is pushed before the styled link words and popped after them,
                // so only those characters carry it. The notice and the space carry none.
                pushUrlAnnotation(UrlAnnotation(privacyAcceptanceUrl))
                withStyle(
                    style = AppTheme.typography.contentMiniBold
                        .copy(color = AppTheme.colors.brand)
                        .toSpanStyle(),
                ) {
                    append(stringResource(Res.string.purse_refill_public_offer))
                }
                pop()
            }
            // The tapped character offset is matched against the URL annotations covering that
            // single position. A tap on the plain notice finds none and does nothing. A tap on the
            // link words opens the address through the platform URI handler.
            ClickableText(
                text = annotatedText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                style = AppTheme.typography.contentMini.copy(
                    textAlign = TextAlign.Center,
                    color = AppTheme.colors.main,
                ),
                onClick = { offset ->
                    logDebug { "text click $offset" }
                    annotatedText.getUrlAnnotations(offset, offset).firstOrNull()?.let {
                        logDebug { it.item.url }
                        uriHandler.openUri(it.item.url)
                    }
                },
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * Bridges the view model's effect stream to the host callbacks. The handling of each effect is
 * delegated to handleEffect, and this composable supplies the composition-only pieces it needs.
 */
@Composable
private fun HandleEffect(
    effectFlow: Flow<Effect>,
    onShowWarning: (String?) -> Unit,
    onComplete: (PurseTransferCompleteArgs) -> Unit,
    onExit: () -> Unit,
) {
    // handleEffect receives this holder and can set a string resource in it from inside the
    // coroutine. Resolving it to text has to wait for the next composition.
    val errorMessageRes = remember { mutableStateOf<StringResource?>(null) }
    // stringResource is composable, so the text is resolved here during composition rather than in
    // the collecting coroutine.
    val errorMessage = errorMessageRes.value?.let { stringResource(it) }
    // This message is resolved ahead of time so it can be passed to handleEffect as plain text.
    val maxQuantityErrorText = stringResource(Res.string.purse_refill_max_quantity_error)
    // Each time a resolved message appears, the host shows it and the holder is reset to null.
    // Resetting lets the same resource trigger again later, since an unchanged key would not
    // restart this effect.
    LaunchedEffect(errorMessage) {
        errorMessage?.let { message ->
            onShowWarning(message)
            errorMessageRes.value = null
        }
    }
    // Collection restarts only when a different flow is passed. The callbacks and the resolved
    // text are captured as they were when collection began. collectLatest cancels an unfinished
    // handleEffect call if a newer effect arrives.
    LaunchedEffect(effectFlow) {
        effectFlow.collectLatest { nextEffect ->
            handleEffect(nextEffect, this, onShowWarning, onExit, maxQuantityErrorText, onComplete, errorMessageRes)
        }
    }
}
