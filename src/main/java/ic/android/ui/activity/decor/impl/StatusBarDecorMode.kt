/*
 * Exposes the status bar mode; each assignment stores it and then reapplies decor and insets.
 */
package ic.android.ui.activity.decor.impl

import ic.android.ui.activity.decor.ActivityDecorMode

internal var DecoratedActivityImpl.statusBarDecorMode: ActivityDecorMode
    get() = statusBarDecorModeField
    set(value) {
        statusBarDecorModeField = value
        updateDecorAndInsets()
    }
