package ic.android.ui.activity.ext.popup

import android.app.Activity
import android.content.Context
import android.view.View
import ic.android.system.screenDensityFactor
import ic.android.ui.activity.AbstractActivity
import ic.android.ui.activity.ext.insets.listenInsets
import ic.android.ui.activity.ext.keyboard.listenKeyboardState
import ic.android.ui.popup.AndroidPopupScope
import ic.design.task.Task
import ic.graphics.color.Color
import ic.graphics.color.ext.toArgb
import ic.gui.popup.Popup
import ic.gui.popup.scope.PopupScope
import ic.gui.scope.AndroidGuiScope
import ic.gui.scope.GuiScope
import ic.ifaces.lifecycle.closeable.Closeable

fun Activity.showPopup (
    popup: Popup,
    guiScope: GuiScope = object : AndroidGuiScope {
        override val context : Context get() = this@showPopup
        override val topDecorHeight = 0f
        override val bottomDecorHeight = 0f
        override fun redraw() {  }
    },
    horizontalAlign: Float = ic.gui.align.center,
    verticalAlign: Float = ic.gui.align.center,
    isCloseable: Boolean,
    backgroundTintColor: Color = ic.graphics.color.Color.transparent,
    backgroundBlurRadius: Float = 0f
): Closeable {

    // These are assigned in createView and cancelled in destroyView, so destroyView must never run
    // before createView.
    lateinit var listenInsetsTask: Task
    lateinit var listenKeyboardStateTask: Task

    // Packs the tint into an ARGB Int for the overload that takes an Int color.
    val toArgb = backgroundTintColor.run { Color.toArgb(red, green, blue, alpha) }

    return showPopup(
        object : PopupController {

            override fun AndroidPopupScope.createView() = run {

                val popupScope = object : PopupScope {

                    // Lets the popup content close itself through the hosting AndroidPopupScope.
                    override fun close() {
                        this@createView.closePopup()
                    }

                }

                // Decor heights follow the activity insets, converted from pixels
                listenInsetsTask = this@showPopup.listenInsets {
                    popup.viewController.run {
                        // Any other activity type gives 0. For example, 96 px at factor 3 gives
                        // 32.
                        topDecorHeight = ((this@showPopup as? AbstractActivity)?.impl?.topInsetPx ?: 0) / screenDensityFactor
                        bottomDecorHeight = ((this@showPopup as? AbstractActivity)?.impl?.bottomInsetPx ?: 0) / screenDensityFactor
                        updateView()
                    }
                }

                listenKeyboardStateTask = this@showPopup.listenKeyboardState {
                    popup.viewController.updateView()
                }

                popup.open(popupScope)
                // The controller's result is cast to View, so a non-View result throws
                // ClassCastException.
                popup.viewController.open(guiScope).apply {
                    this.horizontalAlign = horizontalAlign
                    this.verticalAlign = verticalAlign
                } as View

            }

            override fun AndroidPopupScope.onOpen (view: View) {
                popup.viewController.updateView()
            }

            override fun AndroidPopupScope.onClose (view: View, byUser: Boolean) {
                popup.notifyClose(byUser)
            }

            override fun AndroidPopupScope.destroyView (view: View) {
                // Cancelling the listeners stops them calling updateView on the closed view
                // controller.
                listenInsetsTask.cancel()
                listenKeyboardStateTask.cancel()
                popup.viewController.close()
            }

        },
        horizontalAlign,
        verticalAlign,
        isCloseable,
        toArgb,
        backgroundBlurRadius
    )

}
