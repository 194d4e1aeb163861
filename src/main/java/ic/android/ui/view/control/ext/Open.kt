/*
 * Shortcuts that open controllers by building an AndroidViewScope from a context and an optional
 * parent view.
 */
package ic.android.ui.view.control.ext

import android.content.Context
import android.view.ViewGroup

import ic.android.ui.view.scope.AndroidViewScope
import ic.design.control.StatefulControllerWithEnv
import ic.design.control.gen.GenerativeStatefulControllerWithEnv

/**
 * For controllers with a Unit subject, passes Unit along with the new scope.
 */
fun <State: Any?> StatefulControllerWithEnv<Unit, State, AndroidViewScope>.open(
	context: Context,
	parentView: ViewGroup? = null
) = open(AndroidViewScope(context, parentView), Unit)


/**
 * The generative variant returns the subject the controller creates.
 */
fun <Subject, State: Any?> GenerativeStatefulControllerWithEnv<Subject, State, AndroidViewScope>.open(
	context: Context,
	parentView: ViewGroup? = null
): Subject = open(AndroidViewScope(context, parentView))
