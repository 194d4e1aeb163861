package ic.android.ui.popup

import ic.pattern.carrier.GenerativeCarrier

/**
 * Wraps lambdas as a PopupCarrier. initViewCarrier receives the carrier itself, and initialState
 * is returned on every read.
 */
fun <State> PopupCarrier (

        initViewCarrier: (PopupCarrier<State>) -> GenerativeCarrier,
        initialState: State,
        onClosePopup: () -> Unit = {}

) : PopupCarrier<State> = object : PopupCarrier<State>() {

    override fun initViewCarrier(): GenerativeCarrier = initViewCarrier.invoke(this)

    override val initialViewState: State get() = initialState

    override fun onClosePopup() = onClosePopup.invoke()

}
