/*
 * Shows a view controller's view in a PopupWindow anchored as a dropdown below this view. The
 * controller is opened with the state and a scope whose closePopup dismisses the window. The
 * wrapper is measured unconstrained, so the window takes the content's natural size. Touches
 * outside dismiss the window, and dismissal closes the controller about a second later.
 */
package ic.android.ui.popup.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.Q
import android.view.MotionEvent.ACTION_OUTSIDE
import android.view.View
import android.view.View.MeasureSpec.UNSPECIFIED
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import ic.android.ui.popup.AndroidPopupScope
import ic.android.util.handler.globalHandler
import ic.design.control.gen.GenerativeStatefulControllerWithEnv
import ic.design.task.Task

fun <State> View.openPopup(
    viewController: GenerativeStatefulControllerWithEnv
        <
            View,
            State,
            in AndroidPopupScope
        >,
    state: State,
    toOverlapAnchor: Boolean
) {
    // lateinit lets the scope's closePopup refer to the window before it exists; calling
    // closePopup before the window is assigned below would throw
    // UninitializedPropertyAccessException.
    lateinit var popupWindow: PopupWindow
    val layout = FrameLayout(context).apply {
        clipToPadding = false
        clipChildren = false
        addView(
            viewController.openWithState(
                state,
                object : AndroidPopupScope {
                    override val context: Context = this@openPopup.context
                    override val parentView: ViewGroup = this@apply
                    override fun closePopup() {
                        popupWindow.dismiss()
                    }
                }
            )
        )
    }.also {
        // UNSPECIFIED specs let the content report its own size, which becomes the window's fixed
        // width and height.
        it.measure(
            makeMeasureSpec(0, UNSPECIFIED),
            makeMeasureSpec(0, UNSPECIFIED)
        )
    }
    popupWindow = PopupWindow(layout, layout.measuredWidth, layout.measuredHeight)
    popupWindow.apply {
        setBackgroundDrawable(ColorDrawable())
        if (SDK_INT >= Q) isTouchModal = false
        isFocusable = false
        isOutsideTouchable = true
        overlapAnchor = toOverlapAnchor
        showAsDropDown(this@openPopup)
        // An outside touch dismisses the window and is consumed by returning true; other events go
        // on to normal handling.
        setTouchInterceptor { view, event ->
            if (event.action == ACTION_OUTSIDE) {
                dismiss()
                view.performClick()
                true
            } else {
                false
            }
        }
    }
    popupWindow.setOnDismissListener {
        // Closes the controller after a delay unless cancelled
        var isCanceled = false
        val runnable = Runnable {
            if (!isCanceled) {
                viewController.close()
            }
        }
        // The controller is closed 1024 ms after dismissal rather than at once.
        globalHandler.postDelayed(runnable, 1024)
        object : Task {
            override fun cancel() {
                isCanceled = true
                globalHandler.removeCallbacks(runnable)
            }
        }
    }
}

/**
 * Convenience overload for controllers with Unit state.
 */
fun View.openPopup(
    viewController: GenerativeStatefulControllerWithEnv
        <
            View,
            Unit,
            in AndroidPopupScope
        >,
    toOverlapAnchor: Boolean
) {
    openPopup(viewController, Unit, toOverlapAnchor)
}
