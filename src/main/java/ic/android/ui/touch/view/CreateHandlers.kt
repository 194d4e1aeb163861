/*
 * Wraps a view into touch handling: a handler that passes gestures on only inside a rectangle, and
 * click handlers that click one view while another shows the pressed state.
 */
package ic.android.ui.touch.view

import android.view.View

import ic.android.ui.touch.TouchHandler
import ic.android.ui.touch.click.ClickHandler
import ic.android.ui.view.ViewBoundedTouchHandler
import ic.android.ui.view.ViewClickHandler
import ic.android.ui.view.ext.globalBoundingRectPx
import ic.base.vectors.int32shape2.Int32Shape2

/**
 * The default rectangle is read once, when this function is called.
 */
fun createBoundedTouchHandler(
	view: View,
	touchHandler: TouchHandler,
	boundingRect: Int32Shape2 = view.globalBoundingRectPx
): TouchHandler = ViewBoundedTouchHandler(view = view, touchHandler = touchHandler, boundsPx = boundingRect)

fun createClickHandler(touchable: View, holdingView: View): ClickHandler = ViewClickHandler(touchable, holdingView)

/**
 * The view both clicks and shows the pressed state.
 */
fun View.createClickHandler(): ClickHandler = ViewClickHandler(this, this)
