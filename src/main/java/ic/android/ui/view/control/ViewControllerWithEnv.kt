package ic.android.ui.view.control

import android.view.View

import ic.android.ui.view.scope.AndroidViewScope
import ic.design.control.ControllerWithEnv

/**
 * Contravariant: a controller accepting any AndroidViewScope also fits narrower scope types.
 */
interface ViewControllerWithEnv<in Environment: AndroidViewScope>
	: ControllerWithEnv<View, Environment>
