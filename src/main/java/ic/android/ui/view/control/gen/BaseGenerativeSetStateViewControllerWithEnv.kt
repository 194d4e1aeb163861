/*
 * Gives set-state view controllers shortcuts into their environment. Context and the optional
 * parent view are read from it on each access. Views are inflated with that parent for layout
 * params but are not attached to it.
 */
package ic.android.ui.view.control.gen

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ic.android.ui.view.scope.AndroidViewScope
import ic.design.control.gen.BaseGenerativeSetStateControllerWithEnv

abstract class BaseGenerativeSetStateViewControllerWithEnv<State, Environment : AndroidViewScope> :
	BaseGenerativeSetStateControllerWithEnv<View, State, Environment>()
{

	val context: Context
		get() = environment.context

	val parentView: ViewGroup?
		get() = environment.parentView

	/**
	 * Throws ClassCastException when the scope's context is not an Activity.
	 */
	val activity: Activity
		get() = context as Activity

	protected fun inflateView(layoutResId: Int): View =
		LayoutInflater.from(context).inflate(layoutResId, parentView, false)

}
