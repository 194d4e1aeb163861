/*
 * Exposes the navigation bar mode; each assignment stores it and then reapplies decor and insets.
 */
package ic.android.ui.activity.decor.impl

import ic.android.ui.activity.decor.ActivityDecorMode

internal var DecoratedActivityImpl.navigationBarDecorMode: ActivityDecorMode
    get() = navigationBarDecorModeField
    set(value) {
        navigationBarDecorModeField = value
        updateDecorAndInsets()
    }
