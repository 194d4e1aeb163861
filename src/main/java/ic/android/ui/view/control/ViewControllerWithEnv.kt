package ic.android.ui.view.control

import android.view.View

import ic.android.ui.view.scope.AndroidViewScope
import ic.design.control.ControllerWithEnv

/**
 * Fixes the generic controller's subject type to an Android View, in an AndroidViewScope.
 */
interface ViewControllerWithEnv<Environment: AndroidViewScope>
	: ControllerWithEnv<View, Environment>
