package ic.android.ui.view.control

import android.view.View

import ic.design.control.BaseStatefulControllerWithEnv

/**
 * The generic base stateful controller with its subject fixed to an Android View.
 */
abstract class BaseStatefulViewControllerWithEnv<State, Environment>
	: BaseStatefulControllerWithEnv<View, State, Environment>(),
	StatefulViewControllerWithEnv<State, Environment>
