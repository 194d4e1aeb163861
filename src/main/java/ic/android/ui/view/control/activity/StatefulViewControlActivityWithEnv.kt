/*
 * Runs a generative stateful view controller as the activity's content and keeps its state across
 * recreation. The controller is created in onCreate and opened with saved or initial state. It is
 * paused and resumed when it supports that, serialized on save, and closed in onDestroy.
 */
package ic.android.ui.view.control.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import ic.android.ui.activity.decor.DecoratedActivity
import ic.android.ui.view.scope.AndroidViewScope
import ic.android.util.bundle.ext.set
import ic.design.control.gen.GenerativeStatefulControllerWithEnv
import ic.ifaces.pausable.Pausable
import ic.ifaces.stateful.Stateful

abstract class StatefulViewControlActivityWithEnv <State: Any?, Environment: AndroidViewScope>
	: DecoratedActivity()
{

	protected abstract fun initEnvironment(context: Context, parentView: ViewGroup?): Environment

	protected abstract fun initState(): State

	protected abstract fun implementParseState(bundle: Bundle): State

	protected abstract fun implementSerializeState(state: State): Bundle

	protected abstract fun initViewController(): GenerativeStatefulControllerWithEnv<View, State, Environment>

	private var viewController: GenerativeStatefulControllerWithEnv<View, State, Environment>? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		viewController = initViewController()

		// Saved state sits in a nested bundle. With no saved bundle, or no entry under the key,
		// fresh state comes from initState.
		val viewControllerStateBundle = savedInstanceState?.getBundle(BUNDLE_KEY_VIEW_CONTROLLER_STATE)
		val viewControllerState =
			if (viewControllerStateBundle == null) initState()
			else implementParseState(viewControllerStateBundle)

		// The returned View becomes the content view; the environment gets this activity as
		// context and containerView as parent.
		setContentView(viewController!!.openWithState(
			state = viewControllerState,
			environment = initEnvironment(this, containerView),
		))
	}

	/**
	 * Only controllers that also implement Pausable receive resume and pause.
	 */
	override fun onResume() {
		super.onResume()
		(viewController as? Pausable)?.resume()
	}

	override fun onPause() {
		super.onPause()
		(viewController as? Pausable)?.pause()
	}

	/**
	 * Does nothing once onDestroy has cleared the controller. Otherwise it reads the state through
	 * the Stateful interface and stores it under the key onCreate reads.
	 */
	override fun saveStateToBundle(stateBundle: Bundle) {
		viewController?.let {
			stateBundle[BUNDLE_KEY_VIEW_CONTROLLER_STATE] =
				implementSerializeState((it as Stateful<*>).state as State)
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		// Closing comes before nulling; the null then makes saveStateToBundle skip.
		viewController!!.close()
		viewController = null
	}

	companion object {
		private const val BUNDLE_KEY_VIEW_CONTROLLER_STATE = "viewControllerState"
	}

}
