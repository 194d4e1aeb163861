/*
 * Opens a popup carrier's content in a FrameLayout and shows it in a PopupWindow dropped down from
 * this view. The layout is measured once with no constraints, and the window takes exactly that
 * size. Outside touches dismiss the window. On dismissal the carrier is told at once through
 * onClosePopup and closed 1024 ms later.
 */
package ic.android.ui.popup.view

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import android.widget.FrameLayout
import android.widget.PopupWindow

import ic.android.ui.popup.PopupCarrier
import ic.android.ui.viewcarrier.ViewCarrier
import ic.android.util.handler.globalHandler
import ic.design.task.Task

fun <State : Any> View.showPopup(
    popupCarrier: PopupCarrier<State>,
    toOverlapAnchor: Boolean
) {

    // Declared first because closePopup captures it, so calling closePopup before the assignment
    // below throws.
    lateinit var popupWindow: PopupWindow

    val layout = FrameLayout(context).apply {
        clipToPadding = false
        clipChildren = false
    }

    layout.addView(
        popupCarrier.open(
            environment = object : PopupCarrier.Environment() {

                // The view's context must be an Activity, or this cast throws.
                override val viewCarrierEnvironment =
                    ViewCarrier.Environment(
                        activity = context as Activity,
                        parentView = layout
                    )

                override fun closePopup() = popupWindow.dismiss()

            }
        )
    )

    // UNSPECIFIED lets the content report its natural size, which the window then keeps.
    layout.measure(
        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
    )

    popupWindow = PopupWindow(
        /* contentView = */ layout,
        /* width = */ layout.measuredWidth,
        /* height = */ layout.measuredHeight
    )

    with (popupWindow) {

        setBackgroundDrawable(ColorDrawable())

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // This setter exists from API 29, and false lets outside touches reach the windows
            // behind.
            setTouchModal(false)
        }

        isFocusable = false
        isOutsideTouchable = true
        setOverlapAnchor(toOverlapAnchor)

        showAsDropDown(this@showPopup)

        setTouchInterceptor { view, event ->
            return@setTouchInterceptor if (event.action == MotionEvent.ACTION_OUTSIDE) {
                // Outside touches dismiss the popup and are consumed, while all other events
                // return false and dispatch normally.
                popupWindow.dismiss()
                view.performClick()
                true
            } else false
        }

        setOnDismissListener {

            popupCarrier.onClosePopup()

            var isCanceled = false

            // Closes the carrier after a delay unless cancelled
            val runnable = Runnable {
                if (isCanceled) return@Runnable
                popupCarrier.close()
            }

            globalHandler.postDelayed(runnable, 1024L)

            object : Task {
                override fun cancel() {
                    isCanceled = true
                    globalHandler.removeCallbacks(runnable)
                }
            }

        }

    }

}
