/*
 * Exposes the Android context of a controller's AndroidViewScope environment as a property.
 */
package ic.android.ui.view.control.ext

import android.content.Context

import ic.android.ui.view.scope.AndroidViewScope
import ic.design.control.StatefulControllerWithEnv

val <Env: AndroidViewScope> StatefulControllerWithEnv<*, *, Env>.context: Context
	get() = environment.context
