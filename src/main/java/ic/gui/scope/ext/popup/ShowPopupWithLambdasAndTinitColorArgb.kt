/*
 * Works the same as the Color overload, but it takes the background tint as a packed ARGB Int and
 * converts it with Color.fromArgb before delegating. Here the Int tint has no default, so calls
 * that omit the tint resolve to the Color overload instead. As in that overload, the Closeable
 * from showPopup is not returned to the caller.
 */
package ic.gui.scope.ext.popup

import ic.graphics.color.Color
import ic.graphics.color.ext.fromArgb
import ic.gui.align.center
import ic.gui.control.ViewController
import ic.gui.popup.Popup
import ic.gui.popup.scope.PopupScope
import ic.gui.scope.GuiScope
import ic.gui.view.View

inline fun GuiScope.showPopup(
    horizontalAlign: Float = center,
    verticalAlign: Float = center,
    isCloseable: Boolean,
    backgroundTintColor: Int,
    backgroundBlurRadius: Float = 0f,
    crossinline onClose: (byUser: Boolean) -> Unit = {},
    crossinline initView: PopupScope.() -> View
) {
    showPopup(
        object : Popup() {
            override val viewController: ViewController = run {
                // The popup itself is the scope the view is built in
                val popupScope: PopupScope = this
                object : ViewController() {
                    /**
                     * The popup is captured as popupScope, so the lambda's receiver is the popup
                     * rather than the ViewController.
                     */
                    override fun initView(): View = initView.invoke(popupScope)
                }
            }
            // The byUser flag passes through unchanged, so the caller's handler can tell a user
            // dismissal from any other close.
            override fun onClose(byUser: Boolean) = onClose.invoke(byUser)
        },
        horizontalAlign = horizontalAlign,
        verticalAlign = verticalAlign,
        isCloseable = isCloseable,
        backgroundTintColor = Color.fromArgb(backgroundTintColor),
        backgroundBlurRadius = backgroundBlurRadius
    )
}
