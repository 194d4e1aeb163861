/*
 * Base for generative view controllers that use AndroidViewScope. It exposes the environment's
 * context, parent view and Activity to subclasses, and inflates layouts against the parent without
 * attaching them.
 */
package ic.android.ui.view.control.gen

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ic.android.ui.view.scope.AndroidViewScope
import ic.design.control.gen.BaseGenerativeControllerWithEnv

abstract class BaseGenerativeViewController :
	BaseGenerativeControllerWithEnv<View, AndroidViewScope>(),
	GenerativeViewController
{

	protected val context: Context
		get() = environment.context

	protected val parentView: ViewGroup?
		get() = environment.parentView

	// Throws ClassCastException when the context is not an Activity.
	protected val activity: Activity
		get() = context as Activity

	protected fun inflateView(layoutResId: Int): View =
		LayoutInflater.from(context).inflate(layoutResId, parentView, false)

}
