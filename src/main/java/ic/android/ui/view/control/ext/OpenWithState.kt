/*
 * Shortcuts that open generative controllers with an explicit state, wrapping the context and
 * optional parent view in an AndroidViewScope.
 */
package ic.android.ui.view.control.ext

import android.content.Context
import android.view.ViewGroup

import ic.android.ui.view.scope.AndroidViewScope
import ic.design.control.gen.GenerativeStatefulControllerWithEnv

fun <Subject, State: Any?> GenerativeStatefulControllerWithEnv<Subject, State, AndroidViewScope>.openWithState(
	state: State,
	context: Context,
	parentView: ViewGroup? = null
): Subject = openWithState(state, AndroidViewScope(context, parentView))


/**
 * Unit-state variant, so callers pass no state argument.
 */
fun <Subject> GenerativeStatefulControllerWithEnv<Subject, Unit, AndroidViewScope>.openWithState(
	context: Context,
	parentView: ViewGroup? = null
): Subject = openWithState(Unit, AndroidViewScope(context, parentView))
