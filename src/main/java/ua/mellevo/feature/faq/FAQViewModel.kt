/*
 * Loads FAQ entries through the use case and exposes them as a UiState StateFlow, plus a one-shot
 * effect flow for errors. The result becomes Loading, Failure or Success partial changes, and
 * after Success the ItemTapped actions passed to processAction toggle item expansion. Every change
 * is reduced into UiState by scan from the default UiState(), and a Failure is also sent as a
 * ShowError effect.
 */
package ua.mellevo.feature.faq

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ua.mellevo.common.log.logDebug
import ua.mellevo.common.log.logError
import ua.mellevo.domain.faq.usecase.GetFAQItemsUseCase

class FAQViewModel(
    private val getFAQItemsUseCase: GetFAQItemsUseCase,
) : ViewModel() {

    /**
     * Has no replay or buffer, so an action emitted while nothing collects it, such as a tap
     * before Success, is dropped.
     */
    private val actions = MutableSharedFlow<Action>()
    /**
     * With unlimited capacity, trySend fails only after the channel is closed; receiveAsFlow hands
     * each effect to a single collector.
     */
    private val effectChannel = Channel<Effect>(Channel.UNLIMITED)
    val effect = effectChannel.receiveAsFlow()

    /**
     * Upstream runs only while state has subscribers and stops 5 seconds after the last one
     * leaves; a later subscriber restarts it, which calls the use case again and resets expansion.
     */
    val state: StateFlow<UiState> = run {
        val initialState = UiState()
        val actionsState = actions
            .onEach { action -> logDebug { "handle action $action" } }
        val loadItemsState = flow {
            emit(PartialStateChange.LoadItems.Loading)
            val result = getFAQItemsUseCase.invoke()
            if (result.isErr) {
                emit(PartialStateChange.LoadItems.Failure(result.error.message))
            }
            if (result.isOk) {
                // Items are sorted by order, a missing question or answer becomes an empty string,
                // and every item starts collapsed.
                val items = result.value
                    .sortedBy { it.order }
                    .map { item ->
                        ItemUiState(
                            key = item.id,
                            title = item.question.orEmpty(),
                            body = item.answer.orEmpty(),
                            isExpanded = false,
                        )
                    }
                emit(PartialStateChange.LoadItems.Success(items))
            }
        }
        // loadItemsState is collected once, so the use case runs once. A Success is passed on as
        // the scan seed, followed by one Success per tap.
        loadItemsState
            .flatMapLatest { change ->
                if (change !is PartialStateChange.LoadItems.Success) {
                    // Loading and Failure pass through unchanged; flatMapLatest cancels the
                    // earlier inner flow when a new change arrives.
                    flowOf<PartialStateChange>(change)
                } else {
                    // Each tap toggles the expanded flag of the item with the tapped id
                    actionsState
                        .filterIsInstance<Action.ItemTapped>()
                        .mapLatest { it.id }
                        .scan(change.items) { oldUiStates, id ->
                            oldUiStates.map { ui ->
                                if (ui.key == id) {
                                    // Example: for keys a and b, tapping b twice leaves b expanded
                                    // and then collapsed, while a is never changed.
                                    ui.copy(isExpanded = !ui.isExpanded)
                                } else {
                                    ui
                                }
                            }
                        }
                        .mapLatest { PartialStateChange.LoadItems.Success(items = it) }
                }
            }
            .onEach { change ->
                logDebug { "handle partial state change $change" }
                change.toEffectOrNull()?.let { sendEffect(it) }
            }
            .scan(initialState) { oldState, change -> change.reduce(oldState) }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5_000),
                initialValue = initialState,
            )
    }

    fun processAction(action: Action) {
        // Launching keeps processAction from suspending its caller while emit waits for the
        // collectors of actions.
        viewModelScope.launch {
            actions.emit(action)
        }
    }

    private fun sendEffect(effect: Effect) {
        effectChannel.trySend(effect).onFailure {
            logError(exception = it) { "Failure to send effect $effect" }
        }
    }

    companion object {
        /**
         * Only a Failure yields an effect, and it carries that Failure's message.
         */
        private fun PartialStateChange.toEffectOrNull(): Effect? = when (this) {
            PartialStateChange.LoadItems.Loading -> null
            is PartialStateChange.LoadItems.Failure -> Effect.ShowError(message = message)
            is PartialStateChange.LoadItems.Success -> null
        }
    }
}
