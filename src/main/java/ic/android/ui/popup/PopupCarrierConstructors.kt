/*
 * Builds a PopupCarrier from lambdas. The view-carrier factory receives the new carrier itself,
 * initialViewState always yields the given initialState, and closing the popup runs onClosePopup,
 * which does nothing by default.
 */
package ic.android.ui.popup

import android.view.View
import ic.android.ui.viewcarrier.ViewCarrier
import ic.pattern.carrier.GenerativeCarrier

fun <State: Any> PopupCarrier (

        initViewCarrier: (PopupCarrier<State>) -> GenerativeCarrier<View, State, ViewCarrier.Environment, *>,
        initialState: State,
        onClosePopup: () -> Unit = {}

) : PopupCarrier<State> = object : PopupCarrier<State>() {

    override fun initViewCarrier() = initViewCarrier.invoke(this)

    override val initialViewState: State get() = initialState

    override fun onClosePopup() = onClosePopup.invoke()

}
