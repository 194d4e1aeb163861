package ic.android.ui.popup

import android.view.View

import ic.android.ui.viewcarrier.ViewCarrier
import ic.pattern.carrier.GenerativeCarrier

/**
 * Carries a popup's content: opens the view carrier from initViewCarrier with initialViewState,
 * and lets it close the popup through the environment that the showing code supplies.
 */
@Deprecated("Use PopupController")
abstract class PopupCarrier<State: Any> {

	abstract class Environment {

		abstract val viewCarrierEnvironment: ViewCarrier.Environment

		abstract fun closePopup()

	}

	protected abstract fun initViewCarrier(): GenerativeCarrier<View, State, ViewCarrier.Environment, *>

	abstract val initialViewState: State

	/**
	 * Called by the showing code as soon as the popup starts to close.
	 */
	abstract fun onClosePopup()

	private var environment: Environment? = null

	private var viewCarrier: GenerativeCarrier<View, State, ViewCarrier.Environment, *>? = null

	/**
	 * Closes a previous view carrier first; returns the view of the new one.
	 */
	fun open(environment: Environment): View {
		close()
		this.environment = environment
		val viewCarrier = initViewCarrier()
		this.viewCarrier = viewCarrier
		return viewCarrier.open(environment.viewCarrierEnvironment, initialViewState)
	}

	fun resume() { viewCarrier?.resumeIfNeeded() }

	fun pause() { viewCarrier?.pauseIfNeeded() }

	fun close() {
		viewCarrier?.close()
		viewCarrier = null
		environment = null
	}

	/**
	 * Ignored once the popup is closed.
	 */
	fun closePopup() { environment?.closePopup() }

}
