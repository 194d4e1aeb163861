/*
 * Pushes both stored modes' isLight flags to setDecorSettings, repaints the two bar views, then
 * calls updateInsets. It reads lateinit fields, so it must not run before onCreate.
 */
package ic.android.ui.activity.decor.impl

import ic.android.ui.activity.ext.insets.setDecorSettings

internal fun DecoratedActivityImpl.updateDecorAndInsets() {

    activity.setDecorSettings(
        isStatusBarLight        = statusBarDecorModeField.isLight,
        isNavigationBarLight    = navigationBarDecorModeField.isLight
    )

    applyDecorModeToBarView(statusBarView, statusBarDecorModeField)
    applyDecorModeToBarView(navigationBarView, navigationBarDecorModeField)
    updateInsets()

}
