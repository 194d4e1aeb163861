/*
 * Same shortcuts as the AndroidViewScope base, but for any environment type derived from
 * AndroidViewScope. Inflation passes the optional parent so layout params resolve, while attaching
 * stays with the caller.
 */
package ic.android.ui.view.control.gen

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ic.android.ui.view.scope.AndroidViewScope
import ic.design.control.gen.BaseGenerativeControllerWithEnv

abstract class BaseGenerativeViewControllerWithEnv<Environment : AndroidViewScope>() :
	BaseGenerativeControllerWithEnv<View, Environment>()
{

	protected val context: Context
		get() = environment.context

	protected val parentView: ViewGroup?
		get() = environment.parentView

	/**
	 * Throws ClassCastException when the context is not an Activity.
	 */
	protected val activity: Activity
		get() = context as Activity

	protected fun inflateView(layoutResId: Int): View =
		LayoutInflater.from(context).inflate(layoutResId, parentView, false)

}
