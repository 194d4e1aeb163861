package ic.android.ui.activity.decor.impl

import android.view.View

/**
 * Treats the container's first child as the content, or returns null when the container is empty.
 */
internal val DecoratedActivityImpl.contentViewOrNull: View?
    get() = when {
        containerView.childCount > 0 -> containerView.getChildAt(0)!!
        else -> null
    }
