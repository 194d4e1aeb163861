/*
 * Base for carriers that produce Views in the CarrierView environment, with layout inflation and
 * activity access, plus adapters for carriers whose state or transition is Unit.
 */
package ic.android.ui.viewcarrier

import android.app.Activity
import android.view.View

import ic.pattern.carrier.GenerativeCarrier

@Deprecated("Use GenerativeViewController")
abstract class GenerativeViewCarrier<State: Any, Transition : Any>:
	GenerativeCarrier<View, State, ViewCarrier.Environment, Transition>() {

	/**
	 * attachToRoot is false: the parent only supplies layout params, and CarrierView adds the view
	 * itself.
	 */
	protected fun inflateView(resId: Int): View = environment.let {
		it.activity.layoutInflater.inflate(resId, it.parentView, false)
	}

	open val activity: Activity get() = environment.activity

	abstract class UnitState: UnitTransition<Unit>() {
		override fun onUpdateState(subject: View, state: Unit, transition: Unit?) {}
	}

	abstract class UnitTransition<State: Any>: GenerativeViewCarrier<State, Unit>() {
		override var state: State
			get() = super.state
			set(value) {
				// The first assignment passes a null transition, since no state has been applied
				// yet.
				setState(value, if (isStateApplied) Unit else null)
			}
	}
}
