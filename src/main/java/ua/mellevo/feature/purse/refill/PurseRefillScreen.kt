/*
 * Renders the purse refill screen: a row of purse prices, a fuel quantity input, an optional
 * receiver phone for buying for a friend, discount condition cells, the total to pay, a pay button
 * and a public offer link. PurseRefillScreen gets PurseRefillViewModel through Koin, collects its
 * state and turns each user action into an Action passed to processAction. The new state then
 * flows back down into PurseRefillContent, which only lays out what it receives and reports clicks
 * through callbacks. Typed text is not kept locally: it goes to the view model and comes back as
 * state text, which the screen writes into TextFieldValue holders on every recomposition. One-off
 * effects are collected in HandleEffect and routed to the warning and order-processing callbacks,
 * and a modal bottom sheet shows discount info when the top bar's info button is pressed.
 */
package ua.mellevo.feature.purse.refill

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.MutableState
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import ua.mellevo.common.format.format
import ua.mellevo.common.format.formatAmount
import ua.mellevo.common.log.logDebug
import ua.mellevo.common.ui.icons.MellevoIcons
import ua.mellevo.common.ui.icons.filled.ArrowLeft
import ua.mellevo.common.ui.icons.filled.ArrowNext
import ua.mellevo.common.ui.icons.filled.Contacts
import ua.mellevo.common.ui.icons.filled.InfoCircle
import ua.mellevo.common.ui.localization.Res
import ua.mellevo.common.ui.localization.purse_refill_buy_target_friend
import ua.mellevo.common.ui.localization.purse_refill_buy_target_me
import ua.mellevo.common.ui.localization.purse_refill_fuel_quantity_label
import ua.mellevo.common.ui.localization.purse_refill_max_quantity_error
import ua.mellevo.common.ui.localization.purse_refill_privacy_info
import ua.mellevo.common.ui.localization.purse_refill_public_offer
import ua.mellevo.common.ui.localization.purse_refill_receiver_label
import ua.mellevo.common.ui.localization.purse_refill_to_be_paid_label
import ua.mellevo.common.ui.theme.AppTheme
import ua.mellevo.feature.purse.refill.composable.ConditionCell
import ua.mellevo.feature.purse.refill.composable.FuelCapacityField
import ua.mellevo.feature.purse.refill.composable.PayButton
import ua.mellevo.feature.purse.refill.composable.PursePriceCell
import ua.mellevo.feature.purse.refill.composable.TabsRowComponent
import ua.mellevo.feature.purse.refill.info.PurseDiscountsInfoContent

/**
 * Stateful entry point that owns the view model, the bottom sheet flag and the two text field
 * holders, and wires the view model's state and actions to PurseRefillContent and the outer
 * navigation callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PurseRefillScreen(
    onNavigationUp: () -> Unit,
    onShowWarning: (String?) -> Unit,
    onLegacyWaitingChange: (Boolean) -> Unit,
    onProcessOrder: (PurseRefillCompleteArgs) -> Unit,
    onContactsClick: () -> Unit,
    onNavigateToReceipt: (PurseRefillCompleteArgs) -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val viewModel = koinViewModel<PurseRefillViewModel>()
    val state by viewModel.state.collectAsStateWithLifecycle()

    // The screen counts as waiting while prices, discounts or order creation are loading, so any
    // one of the three flags is enough to report a busy state upward.
    val isWaiting = state.isPricesLoading || state.isDiscountsLoading || state.isCreateOrderProcessing
    // Keyed on the combined flag, the effect runs on first composition and then only when the flag
    // flips, so the callback hears each change once rather than on every recomposition.
    LaunchedEffect(isWaiting) {
        onLegacyWaitingChange(isWaiting)
    }

    // This scope is tied to the composition and is used to run the sheet's hide animation from the
    // close click.
    val scope = rememberCoroutineScope()
    // With partial expansion skipped, the sheet opens straight to full height and has no half-open
    // stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Controls whether the ModalBottomSheet is composed at all. Dismissing by gesture clears it
    // directly, while the close button clears it only after the hide animation ends.
    var isBottomSheetVisible by remember { mutableStateOf(false) }
    // Remembered once for the screen's lifetime. Only its text and selection are overwritten
    // below, so the holder itself is kept.
    val quantity = remember { mutableStateOf(TextFieldValue()) }
    // Keyed on the phone text, so a fresh holder is created each time the view model reports a
    // different phone; its text is then filled from state just below.
    val receiverPhone = remember(state.receivePhone) { mutableStateOf(TextFieldValue()) }
    // Keep the text fields in sync with the view model state, caret at the end
    quantity.value = quantity.value.copy(
        text = state.quantityInput,
        selection = TextRange(state.quantityInput.length)
    )
    // Because the caret is forced to the end on every recomposition, a caret the user places in
    // the middle of the phone number does not survive the next state update.
    receiverPhone.value = receiverPhone.value.copy(
        text = state.receivePhone,
        selection = TextRange(state.receivePhone.length)
    )

    // Created once and passed to the Scaffold's SnackbarHost.
    val snackbarHostState = remember { SnackbarHostState() }
    // Starts collecting the view model's one-off effects; the max quantity text and both callbacks
    // are handed to handleEffect for each effect.
    HandleEffect(viewModel.effect, { onShowWarning(it) }, { onProcessOrder(it) })
    // Each callback sends one Action to the view model. A null condition value is sent as 0.0, and
    // going back hides the software keyboard before navigating up.
    PurseRefillContent(
        onNavigationUp = {
            keyboardController?.hide()
            onNavigationUp()
        },
        onInfoClick = {
            isBottomSheetVisible = true
        },
        onQuantityChange = {
            viewModel.processAction(Action.InputQuantity(it))
        },
        onReceiverPhoneChange = {
            viewModel.processAction(Action.InputReceivePhone(it))
        },
        onSelectPrice = { viewModel.processAction(Action.SelectPurse(it)) },
        onSelectCondition = { viewModel.processAction(Action.SelectCondition(it ?: .0)) },
        onPayClick = {
            viewModel.processAction(Action.PayTapped)
        },
        onChangeTarget = {
            viewModel.processAction(Action.ChangeBuyingTarget(it))
        },
        onContactsClick = onContactsClick,
        snackbarHostState = snackbarHostState,
        quantityInput = quantity,
        receiverPhoneInput = receiverPhone,
        conditions = state.conditions,
        prices = state.prices,
        amount = state.amount,
        paymentAvailable = state.isPaymentAvailable,
        hasInfos = state.infos != null,
        buyForMe = state.isBuyForMe,
        refillForFriendAvailable = state.refillForFriendAvailable
    )

    // The sheet exists in the composition only while the flag is set, so closing it removes its
    // content entirely.
    if (isBottomSheetVisible) {
        // The shape keeps the theme's medium rounding on top and zeroes both bottom corners, since
        // the sheet rests on the bottom edge.
        ModalBottomSheet(
            onDismissRequest = {
                isBottomSheetVisible = false
            },
            sheetState = sheetState,
            shape = MaterialTheme.shapes.medium.copy(
                bottomEnd = CornerSize(0),
                bottomStart = CornerSize(0),
            ),
            containerColor = AppTheme.colors.white
        ) {
            // The info content is capped at 90% of the available height. On close, the hide
            // animation runs first, and the flag is cleared only if the sheet is no longer visible
            // once the launched job completes; clearing it earlier would drop the sheet from
            // composition before the animation plays.
            PurseDiscountsInfoContent(modifier = Modifier.fillMaxHeight(.9f), onClose = {
                scope.launch { sheetState.hide() }
                scope.launch { sheetState.hide() }.invokeOnCompletion {
                    // If the hide was cancelled and the sheet is still visible, the flag stays set
                    // and the sheet stays on screen.
                    if (!sheetState.isVisible) {
                        isBottomSheetVisible = false
                    }
                }
            }, state = state.infos)
        }
    }
}

/**
 * Stateless layout of the refill form: everything it shows comes from parameters, and every
 * interaction is reported through the callbacks. The two MutableState fields are only read here
 * and never written.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PurseRefillContent(
    onNavigationUp: () -> Unit,
    onInfoClick: () -> Unit,
    onQuantityChange: (String) -> Unit,
    onReceiverPhoneChange: (String) -> Unit,
    onSelectPrice: (Long) -> Unit,
    onSelectCondition: (Double?) -> Unit,
    onPayClick: () -> Unit,
    onChangeTarget: (Boolean) -> Unit,
    onContactsClick: () -> Unit,
    snackbarHostState: SnackbarHostState,
    quantityInput: MutableState<TextFieldValue>,
    receiverPhoneInput: MutableState<TextFieldValue>,
    conditions: List<ConditionsUiState>,
    prices: List<FuelPriceUiState>,
    amount: Double,
    paymentAvailable: Boolean,
    hasInfos: Boolean,
    buyForMe: Boolean,
    refillForFriendAvailable: Boolean
) {
    // imePadding lifts the whole scaffold above the software keyboard, so the total and the pay
    // button pinned at the bottom stay reachable while typing.
    Scaffold(modifier = Modifier.imePadding(), topBar = {
        CenterAlignedTopAppBar(title = {
            Text(text = "")
        }, navigationIcon = {
            IconButton(onClick = { onNavigationUp() }) {
                Icon(
                    imageVector = MellevoIcons.Default.ArrowLeft,
                    contentDescription = "",
                    tint = AppTheme.colors.main
                )
            }
        }, actions = {
            if (hasInfos) {
                // The info button is shown only when the caller reports that discount info is
                // present, which the screen derives from state.infos being non-null.
                IconButton(onClick = {
                    onInfoClick()
                }) {
                    Icon(
                        imageVector = MellevoIcons.Default.InfoCircle,
                        contentDescription = "",
                        tint = AppTheme.colors.main
                    )
                }
            }
        })
    }, snackbarHost = {
        SnackbarHost(snackbarHostState)
    }) {
        Column(
            modifier = Modifier.padding(it),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(8.dp))
            // Without friend refills the target tabs are hidden, so the buying target cannot be
            // changed from this screen.
            if (refillForFriendAvailable) {
                // Tab 0 means buying for oneself: selecting index 0 sends true to onChangeTarget,
                // and buyForMe maps back to index 0, otherwise 1.
                TabsRowComponent(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    tabs = listOf(
                        stringResource(Res.string.purse_refill_buy_target_me),
                        stringResource(Res.string.purse_refill_buy_target_friend)
                    ),
                    onTabSelect = { index ->
                        onChangeTarget(index == 0)
                    },
                    selected = if (buyForMe) 0 else 1
                )
                Spacer(Modifier.height(12.dp))
            }
            // The price cells scroll sideways when they do not fit the screen width.
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The leading and trailing 20dp spacers sit inside the scrolling row, so the first
                // and last cells line up with the rest of the 20dp content padding yet can still
                // scroll to the edges.
                Spacer(modifier = Modifier.width(20.dp))
                // Each cell selects its purse by purseId, and its price is the cell amount passed
                // through format().
                prices.forEach { state ->
                    PursePriceCell(onSelect = {
                        onSelectPrice(state.purseId)
                    }, selected = state.isSelected, fuelCode = state.logoUrl, fuelId = {
                        state.purseId
                    }, label = state.label, price = state.amount.format())
                }
                Spacer(modifier = Modifier.width(20.dp))
            }
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                color = AppTheme.colors.blueLight
            )
            // Quantity row: a label on the left and, on the right, the input with a unit suffix
            // and an arrow icon.
            Row(
                modifier = Modifier
                    .heightIn(min = 55.dp)
                    .padding(horizontal = 20.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(Res.string.purse_refill_fuel_quantity_label),
                    color = AppTheme.colors.main,
                    style = AppTheme.typography.contentMain
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Only the new text is forwarded. The field's own selection is discarded,
                    // because the screen rebuilds the value from state with the caret at the end.
                    FuelCapacityField(
                        value = quantityInput.value,
                        onValueChange = { onQuantityChange(it.text) },
                        modifier = Modifier
                            .width(IntrinsicSize.Min)
                            .weight(1f),
                        textStyle = AppTheme.typography.headingMedium.copy(
                            textAlign = TextAlign.End
                        ),
                        placeholder = {
                            Text(text = "0")
                        },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Decimal
                        ),
                        maxLines = 1,
                        colors = TextFieldDefaults.colors(
                            focusedContainerColor = Color.Transparent,
                            unfocusedContainerColor = Color.Transparent,
                            focusedTextColor = AppTheme.colors.main,
                            unfocusedTextColor = AppTheme.colors.main,
                            focusedPlaceholderColor = AppTheme.colors.main,
                            unfocusedPlaceholderColor = AppTheme.colors.main,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent
                        )
                    )
                    // The top padding shifts the unit suffix down toward the larger input text.
                    Text(
                        text = "л",
                        modifier = Modifier.padding(top = 8.dp),
                        color = AppTheme.colors.secondary,
                        style = AppTheme.typography.contentMain
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Icon(
                        imageVector = MellevoIcons.Default.ArrowNext,
                        contentDescription = "Next",
                        tint = AppTheme.colors.secondary
                    )
                }
            }
            // The receiver row animates in only while buying for a friend, which is when buyForMe
            // is false.
            AnimatedVisibility(
                visible = !buyForMe
            ) {
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.blueLight
                )
                Row(
                    modifier = Modifier
                        .heightIn(min = 55.dp)
                        .padding(horizontal = 20.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(Res.string.purse_refill_receiver_label),
                        color = AppTheme.colors.main,
                        style = AppTheme.typography.contentMain
                    )
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The phone input reuses the quantity field component and also opens a
                        // decimal keyboard. Its text round-trips through the view model like the
                        // quantity does.
                        FuelCapacityField(
                            value = receiverPhoneInput.value,
                            onValueChange = { onReceiverPhoneChange(it.text) },
                            modifier = Modifier
                                .width(IntrinsicSize.Min)
                                .weight(1f),
                            textStyle = AppTheme.typography.headingMedium.copy(
                                textAlign = TextAlign.End
                            ),
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Decimal
                            ),
                            maxLines = 1,
                            colors = TextFieldDefaults.colors(
                                focusedContainerColor = Color.Transparent,
                                unfocusedContainerColor = Color.Transparent,
                                focusedTextColor = AppTheme.colors.main,
                                unfocusedTextColor = AppTheme.colors.main,
                                focusedPlaceholderColor = AppTheme.colors.main,
                                unfocusedPlaceholderColor = AppTheme.colors.main,
                                focusedIndicatorColor = Color.Transparent,
                                unfocusedIndicatorColor = Color.Transparent
                            )
                        )
                        Spacer(Modifier.width(16.dp))
                        // The contacts button only reports the click to the caller.
                        IconButton(onClick = {
                            onContactsClick()
                        }) {
                            Icon(
                                MellevoIcons.Default.Contacts,
                                contentDescription = null,
                                tint = AppTheme.colors.brand
                            )
                        }
                    }
                }
            }
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.blueLight
            )
            // With no conditions, the discount row is left out completely instead of showing an
            // empty row.
            if (conditions.isNotEmpty()) {
                // The intrinsic minimum height lets the cells in this row share one height.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp)
                        .padding(horizontal = 20.dp)
                        .height(IntrinsicSize.Min),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Until a purse price is selected, each cell holds the best discount of its
                    // range over all purses, so it reads "up to".
                    val isSelected = prices.any { it.isSelected }
                    // Each cell gets equal weight, so the width is split evenly; for example,
                    // three conditions take a third each. A click reports the cell's min value,
                    // which then serves as the condition's key in SelectCondition.
                    conditions.forEach { state ->
                        ConditionCell(
                            modifier = Modifier.weight(1f),
                            onClick = {
                                onSelectCondition(state.min)
                            },
                            selected = state.isSelected,
                            value = state.min,
                            extra = state.max,
                            price = state.discountValue,
                            upTo = isSelected.not()
                        )
                    }
                }
            }
            // This spacer takes the height left over, pushing the total, the pay button and the
            // offer text to the bottom of the column.
            Spacer(Modifier.weight(1f))
            // The total is built as the localized label, a space, the bold formatted amount and
            // then a currency suffix, so only the number is bold.
            val text = buildAnnotatedString {
                append(stringResource(Res.string.purse_refill_to_be_paid_label))
                append(' ')
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(amount.formatAmount())
                }
                append(" грн")
            }
            Text(
                text = text,
                style = AppTheme.typography.contentMain.copy(
                    fontSize = 24.sp
                ),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .align(Alignment.CenterHorizontally)
            )
            Spacer(Modifier.height(16.dp))
            // The same onPayClick is passed for both callback parameters, and paymentAvailable is
            // passed last.
            PayButton(Modifier, onPayClick, onPayClick, paymentAvailable)
            Spacer(Modifier.height(8.dp))
            // Read here during composition because the click handler below runs outside
            // composition and cannot read a composition local.
            val uriHandler = LocalUriHandler.current
            // The URL annotation is pushed just before the styled offer text and popped right
            // after it, so only the offer words carry the link and the privacy sentence before
            // them does not.
            val annotatedString = buildAnnotatedString {
                append(stringResource(Res.string.purse_refill_privacy_info))
                append(' ')
                // This annotation is what the click handler looks up to decide which address to
                // open.
                pushUrlAnnotation(UrlAnnotation(OFFER))
                withStyle(
                    AppTheme.typography.contentMiniBold.copy(color = AppTheme.colors.brand).toSpanStyle()
                ) {
                    append(stringResource(Res.string.purse_refill_public_offer))
                }
                pop()
            }
            // A tap anywhere on the text arrives as a character offset, and only offsets inside
            // the annotated range lead to a URL.
            ClickableText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                text = annotatedString,
                style = AppTheme.typography.contentMini.copy(
                    color = AppTheme.colors.main,
                    textAlign = TextAlign.Center
                ),
                onClick = { offset ->
                    logDebug { "text click $offset" }
                    annotatedString.getUrlAnnotations(offset, offset).firstOrNull()?.let { res ->
                        logDebug { res.item.url }
                        // For a tap on the privacy sentence, getUrlAnnotations at that offset
                        // returns an empty list, firstOrNull gives null, and nothing is opened.
                        uriHandler.openUri(res.item.url)
                    }
                }
            )
            Spacer(Modifier.height(8.dp))
        }
    }
}

/**
 * Bridges the view model's effect flow to the caller's callbacks. The warning text is resolved
 * here because stringResource can only be called during composition and not inside the collecting
 * coroutine.
 */
@Composable
private fun HandleEffect(
    flow: Flow<Effect>,
    onShowWarning: (String?) -> Unit,
    onComplete: (PurseRefillCompleteArgs) -> Unit,
) {
    val maximumMessage = stringResource(Res.string.purse_refill_max_quantity_error)
    // Keyed on the flow, so collection starts once and restarts only if a different flow instance
    // is passed.
    LaunchedEffect(flow) {
        // collectLatest cancels handling of an earlier effect if a new one arrives before it
        // finishes.
        flow.collectLatest { effect ->
            handleEffect(this, effect, onShowWarning, maximumMessage, onComplete)
        }
    }
}

/**
 * Address of the public offer document that the annotated offer text opens through the URI
 * handler.
 */
private const val OFFER = "https://fuel-operator.example/storage/uploads/public-offer.pdf"
