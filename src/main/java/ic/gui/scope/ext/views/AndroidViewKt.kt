/*
 * Wraps one native Android view, made by the caller's block in a scope bound to a new frame,
 * inside a frame of fixed dp size. The second variant also keeps that frame's opacity in step with
 * getOpacity.
 */
package ic.gui.scope.ext.views

import ic.android.ui.view.group.ext.setSingleChildView
import ic.android.ui.view.scope.AndroidViewScope
import ic.gui.scope.ViewScope
import ic.gui.scope.ext.context
import ic.gui.view.View
import ic.ifaces.action.Action

fun ViewScope.AndroidView(
	width: Float,
	height: Float,
	createAndroidView: AndroidViewScope.() -> android.view.View
): View {

	val view = AndroidView(context)

	view.widthDp = width
	view.heightDp = height

	// The block runs here, so its view exists before the frame is returned.
	view.setSingleChildView(
		createAndroidView(
			AndroidViewScope(view.context, view)
		)
	)

	return view

}

fun ViewScope.AndroidView(
	width: Float,
	height: Float,
	getOpacity: () -> Float,
	createAndroidView: AndroidViewScope.() -> android.view.View
): View {

	val view = AndroidView(context)

	view.widthDp = width
	view.heightDp = height

	view.setSingleChildView(
		createAndroidView(
			AndroidViewScope(view.context, view)
		)
	)

	// getOpacity is read again each time the frame's update action is called.
	view.setUpdateAction(object : Action {
		override fun run() {
			view.opacity = getOpacity()
		}
	})

	return view

}
