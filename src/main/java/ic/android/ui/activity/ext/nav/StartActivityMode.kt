/*
 * Chooses whether a launched activity joins the caller's task or opens a new one.
 */
package ic.android.ui.activity.ext.nav

sealed class StartActivityMode {
    object AddToCurrentTask : StartActivityMode()
    object StartInNewTask : StartActivityMode()
}
