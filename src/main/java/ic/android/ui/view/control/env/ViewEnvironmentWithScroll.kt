/*
 * A ViewEnvironment that can also be handed a scroll position through notifyScroll.
 */
package ic.android.ui.view.control.env

interface ViewEnvironmentWithScroll :

    ViewEnvironment {
    
    fun notifyScroll(
        scrollPosition: Int
    )
}
