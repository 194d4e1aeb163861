/*
 * Hosts a generative view controller as an activity's content and carries its state across
 * recreation. onCreate builds the controller and opens it with a state and an environment built
 * from this activity and its containerView. The returned View becomes the content. onStart and
 * onStop resume and pause the controller when it is Pausable. saveStateToBundle serializes its
 * state under "viewControllerState", and onDestroy closes it. Subclasses supply the controller,
 * the first state, the environment and both Bundle conversions.
 */
package ic.android.ui.view.control.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import ic.android.ui.activity.decor.DecoratedActivity
import ic.android.ui.view.control.env.ViewEnvironment
import ic.android.util.bundle.ext.set
import ic.design.control.gen.GenerativeStatefulControllerWithEnv
import ic.interfaces.pausable.Pausable
import ic.interfaces.stateful.Stateful

abstract class StatefulViewControlActivityWithEnvironment
	<State, Environment1: ViewEnvironment> :
		

		DecoratedActivity()

{


	private var viewController: GenerativeStatefulControllerWithEnv<View, State, Environment1>? = null


	override fun onCreate(stateBundle: Bundle?) {
		super.onCreate(stateBundle)
		// Must be set before the later callbacks run; onDestroy uses !! on it and throws if it is
		// still null.
		viewController = initViewController()
		// A null stateBundle or a missing "viewControllerState" entry falls back to initState.
		// Otherwise implementParseState rebuilds the state from that nested bundle.
		setContentView(
			viewController!!.openWithState(
				stateBundle?.getBundle("viewControllerState")
						.let { bundle ->
							if (bundle == null) initState()
							else this@StatefulViewControlActivityWithEnvironment.implementParseState(
									viewControllerStateBundle = bundle
							)
						},
				initEnvironment(
						context = this@StatefulViewControlActivityWithEnvironment,
						parentView = this@StatefulViewControlActivityWithEnvironment.containerView
				)
			)
		)
	}


	override fun onStart() {
		super.onStart()
		if (viewController is Pausable) {
			(viewController as Pausable).resume()
		}
	}

	override fun onStop() {
		super.onStop()
		if (viewController is Pausable) {
			(viewController as Pausable).pause()
		}
	}

	override fun saveStateToBundle(stateBundle: Bundle) {
		super.saveStateToBundle(stateBundle)
		if (viewController != null) {
			// The cast expects the controller to also be Stateful<State>. The key must match the
			// one read back in onCreate.
			@Suppress("UNCHECKED_CAST")
			stateBundle["viewControllerState"] = implementSerializeState(
					state = (viewController as Stateful<State>).state
			)
		}
	}


	override fun onDestroy() {
		super.onDestroy()
		viewController!!.close()
		// Once the field is null, saveStateToBundle skips serializing the closed controller.
		viewController = null
	}


	protected abstract fun initViewController(

	): GenerativeStatefulControllerWithEnv<View, State, Environment1>


	protected abstract fun initState(

	): State


	protected abstract fun initEnvironment(
		context: Context,
		parentView: ViewGroup
	): Environment1


	protected abstract fun implementParseState(

			viewControllerStateBundle: Bundle

	): State


	protected abstract fun implementSerializeState(

			state: State

	): Bundle


}
