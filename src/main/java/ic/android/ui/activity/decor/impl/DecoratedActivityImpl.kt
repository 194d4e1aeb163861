package ic.android.ui.activity.decor.impl

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import ic.android.ui.activity.decor.ActivityDecorMode

/**
 * Holds the views and bar modes of one decorated activity. All of them are lateinit and are set by
 * onCreate, so reading them earlier throws.
 */
class DecoratedActivityImpl(
    internal val activity: Activity
) {
    lateinit var containerView:         ViewGroup
    lateinit var statusBarView:         View
    lateinit var navigationBarView:     View
    lateinit var overlayContainerView:  FrameLayout

    /**
     * These are backing values; assigning them directly skips updateDecorAndInsets.
     */
    lateinit var statusBarDecorModeField:       ActivityDecorMode
    lateinit var navigationBarDecorModeField:   ActivityDecorMode
}
