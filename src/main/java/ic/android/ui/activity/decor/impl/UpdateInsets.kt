/*
 * Lays out the decor around an activity's content using the AbstractActivity's top and bottom
 * insets. In Solid status bar mode the container is padded by those insets; otherwise its padding
 * is cleared. The status and navigation bar views are then resized to the same insets, where
 * Int.MAX_VALUE means fill and Int.MIN_VALUE means wrap content. Activities other than
 * AbstractActivity count as having zero insets.
 */
package ic.android.ui.activity.decor.impl

import android.view.ViewGroup
import android.widget.LinearLayout

import ic.android.ui.activity.AbstractActivity
import ic.android.ui.activity.decor.ActivityDecorMode

internal fun DecoratedActivityImpl.updateInsets() {
    val statusBarDecorModeField = statusBarDecorModeField
    // Only Solid mode pads the container by the insets; every other mode resets all four paddings
    // to 0.
    if (statusBarDecorModeField is ActivityDecorMode.Solid) {
        with (containerView) {
            setPadding(
                /* left = */ 0,
                /* top = */ activity.let { if (it is AbstractActivity) it.impl.topInsetPx else 0 },
                /* right = */ 0,
                /* bottom = */ activity.let { if (it is AbstractActivity) it.impl.bottomInsetPx else 0 },
            )
        }
    } else {
        with (containerView) {
            setPadding(
                /* left = */ 0,
                /* top = */ 0,
                /* right = */ 0,
                /* bottom = */ 0,
            )
        }
    }
    with (statusBarView) {

        val inset =
        activity.let { if (it is AbstractActivity) it.impl.topInsetPx else 0 }

        val layoutParams = layoutParams

        // A view that has no layout params yet is left unchanged.
        if (layoutParams != null) {
            // In a vertical LinearLayout, fill is expressed as height 0 with weight 1 so the view
            // takes the leftover space, and any explicit height clears the weight. For example,
            // inset 72 gives height 72 and weight 0, while Int.MAX_VALUE gives height 0 and weight
            // 1.
            if (layoutParams is LinearLayout.LayoutParams && (parent as LinearLayout).orientation == LinearLayout.VERTICAL) {

                var newHeight: Int
                var newWeight: Float

                val matchParent = inset == Int.MAX_VALUE
                val wrapContent = inset == Int.MIN_VALUE

                if (matchParent) {
                    newHeight = 0
                    newWeight = 1f
                } else {
                    newHeight = inset
                    newWeight = 0f
                }

                // Wrap content overrides the height chosen above, because Int.MIN_VALUE fell
                // through to the else branch as a raw height.
                if (wrapContent) {
                    newHeight = ViewGroup.LayoutParams.WRAP_CONTENT
                    newWeight = 0f
                }

                // Skips when nothing changed, since reassigning layoutParams requests a new
                // layout. return@with leaves only this block, so the navigation bar is still
                // updated.
                if (newHeight == layoutParams.height && newWeight == layoutParams.weight) return@with

                layoutParams.height = newHeight
                layoutParams.weight = newWeight

                this.layoutParams = layoutParams

            } else {
                // Other parents have no weight, so the sentinels map straight to MATCH_PARENT and
                // WRAP_CONTENT.
                val newHeight = when (inset) {
                    Int.MIN_VALUE -> ViewGroup.LayoutParams.WRAP_CONTENT
                    Int.MAX_VALUE -> ViewGroup.LayoutParams.MATCH_PARENT
                    else -> inset
                }
                if (newHeight == layoutParams.height) return@with
                layoutParams.height = newHeight
                this.layoutParams = layoutParams
            }
        }
    }
    with (navigationBarView) {

        val inset =
            activity.let { if (it is AbstractActivity) it.impl.bottomInsetPx else 0 }

        val layoutParams = layoutParams

        if (layoutParams != null) {
            if (layoutParams is LinearLayout.LayoutParams && (parent as LinearLayout).orientation == LinearLayout.VERTICAL) {

                var newHeight: Int
                var newWeight: Float

                val matchParent = inset == Int.MAX_VALUE
                val wrapContent = inset == Int.MIN_VALUE

                if (matchParent) {
                    newHeight = 0
                    newWeight = 1f
                } else {
                    newHeight = inset
                    newWeight = 0f
                }

                if (wrapContent) {
                    newHeight = ViewGroup.LayoutParams.WRAP_CONTENT
                    newWeight = 0f
                }

                // A plain return is fine here because this is the function's last step.
                if (newHeight == layoutParams.height && newWeight == layoutParams.weight) return

                layoutParams.height = newHeight
                layoutParams.weight = newWeight

                this.layoutParams = layoutParams

            } else {
                val newHeight = when (inset) {
                    Int.MIN_VALUE -> ViewGroup.LayoutParams.WRAP_CONTENT
                    Int.MAX_VALUE -> ViewGroup.LayoutParams.MATCH_PARENT
                    else -> inset
                }
                if (newHeight == layoutParams.height) return
                layoutParams.height = newHeight
                this.layoutParams = layoutParams
            }
        }
    }
}
