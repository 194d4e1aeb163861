/*
 * Hosts a stateful view controller as an activity's content. In onCreate the subclass supplies a
 * controller, whose state is parsed from the saved bundle or freshly initialised; the controller
 * then builds the root view inside an environment tied to this activity and containerView.
 * Pausable controllers follow onStart and onStop, state is serialized when saving, and the
 * controller is closed and dropped in onDestroy.
 */
package ic.android.view.control.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import ic.android.ui.activity.decor.DecoratedAppCompatActivity
import ic.android.ui.view.scope.AndroidViewScope
import ic.android.util.bundle.ext.set
import ic.design.control.gen.GenerativeStatefulControllerWithEnv
import ic.ifaces.pausable.Pausable
import utils.BundleKey

abstract class StatefulViewControlAppCompatActivityWithEnv<State : Any, Environment : AndroidViewScope> :
	DecoratedAppCompatActivity() {

	protected abstract fun implementParseState(bundle: Bundle): State
	protected abstract fun implementSerializeState(state: State): Bundle

	protected abstract fun initEnvironment(context: Context, parentView: ViewGroup?): Environment
	protected abstract fun initState(): State
	protected abstract fun initViewController(): GenerativeStatefulControllerWithEnv<View, State, Environment>

	/**
	 * Set in onCreate and cleared in onDestroy; while null, saveStateToBundle writes nothing.
	 */
	private var viewController: GenerativeStatefulControllerWithEnv<View, State, Environment>? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val controller = initViewController()
		viewController = controller
		// Null on first launch, which sends control to initState instead of implementParseState.
		val stateBundle = savedInstanceState?.getBundle(BundleKey.VIEW_CONTROLLER_STATE.key)
		setContentView(
			controller.openWithState(
				state = when (stateBundle) {
					null -> initState()
					else -> implementParseState(stateBundle)
				},
				environment = initEnvironment(
					context = this@StatefulViewControlAppCompatActivityWithEnv,
					parentView = containerView
				)
			)
		)
	}

	override fun onStart() {
		super.onStart()
		val viewController = this.viewController
		if (viewController is Pausable) {
			viewController.resume()
		}
	}

	override fun onStop() {
		super.onStop()
		val viewController = this.viewController
		if (viewController is Pausable) {
			viewController.pause()
		}
	}

	override fun saveStateToBundle(stateBundle: Bundle) {
		viewController?.let { viewController ->
			stateBundle["viewControllerState"] = implementSerializeState(viewController.state)
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		// The non-null assertion relies on onCreate having assigned the controller.
		viewController!!.close()
		viewController = null
	}

}
