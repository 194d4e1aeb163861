/*
 * Replaces the container's content with a single full-size child. The layout overload first
 * inflates the resource against the container.
 */
package ic.android.ui.activity.decor.impl

import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import ic.android.ui.view.group.ext.inflateChild

internal fun DecoratedActivityImpl.setContentView(view: View) {
    // Clearing first leaves exactly one child, which contentViewOrNull reads as the content.
    containerView.removeAllViews()
    containerView.addView(view, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
}


internal fun DecoratedActivityImpl.setContentView(layoutResId: Int) =
    setContentView(containerView.inflateChild(layoutResId))
