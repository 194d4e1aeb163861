/*
 * Builds the decor view tree and installs it as the activity's root: a full-size FrameLayout
 * stacking the content container, a top status-bar view, a bottom navigation-bar view and an
 * overlay container. It then reads the initial bar modes, applies them once, and registers that
 * update to run again on each insets change.
 */
package ic.android.ui.activity.decor.impl

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import ic.android.ui.activity.AbstractActivity
import ic.android.ui.activity.decor.AbstractDecoratedActivity
import ic.ifaces.action.Action

internal fun DecoratedActivityImpl.onCreate() {

    // Throws ClassCastException if the activity does not implement AbstractDecoratedActivity.
    val decoratedActivity = activity as AbstractDecoratedActivity

    containerView = FrameLayout(activity)

    statusBarView = View(activity)
    navigationBarView = View(activity)

    overlayContainerView = FrameLayout(activity).apply {
        clipToPadding = false
        clipChildren = false
        // A large elevation keeps the overlay above the bar views even when a Solid mode gives
        // them elevation.
        elevation = 16384f
    }

    FrameLayout(activity).also {

        // Root container view
        it.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        it.addView(containerView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))

        // Status bar
        FrameLayout.LayoutParams(MATCH_PARENT,0).also { layoutParams ->
            layoutParams.gravity = Gravity.TOP
            it.addView(statusBarView, layoutParams)
        }

        // Navigation bar
        FrameLayout.LayoutParams(MATCH_PARENT, 0).also { layoutParams ->
            layoutParams.gravity = Gravity.BOTTOM
            it.addView(navigationBarView, layoutParams)
        }

        it.addView(overlayContainerView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))


        // Finally, set our complexly structured root view to the activity
        decoratedActivity.setContentViewIgnoringDecor(it)
    }
    // Both modes must be stored before updateDecorAndInsets, which reads both lateinit fields.
    statusBarDecorModeField = decoratedActivity.initStatusBarDecorMode()
    navigationBarDecorModeField = decoratedActivity.initNavigationBarDecorMode()


    val activity = activity



    updateDecorAndInsets()


    val action = object : Action {
        override fun run() = updateDecorAndInsets()
    }

    // OnInsetsChange
    if (activity is AbstractActivity)
        activity.impl.onInsetsChangedActions.addIfNotExists(action)


}
