package ic.android.ui.view.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import ic.android.ui.activity.AbstractActivity
import ic.android.ui.activity.ext.screenSizePx

/**
 * The distance the view must be moved from the top in order not to be covered by the activity's top inset.
 */
val View.topInsetPx: Int
    get() {
        // The context must be an Activity or wrap one; any other context makes this cast throw.
        val activity = context.findActivity()
        val activityTopInsetPx = if (activity is AbstractActivity) activity.impl.topInsetPx else 0
        val selfY = globalYWithoutTranslationInPx
        // For example, a top inset of 80 with the view at y = 30 gives 50. A view already below
        // the inset gets 0.
        return maxOf(0, activityTopInsetPx - selfY)
    }



/**
 * The distance the view must be moved from the bottom in order not to be covered by the activity's bottom inset.
 */
val View.bottomInsetPx: Int
    get() {
        val activity = context.findActivity()
        val maxBottomInsetPx = if (activity is AbstractActivity) activity.impl.bottomInsetPx else 0
        val activityWindowHeight = activity.screenSizePx.y
        val viewHeight = measuredHeight
        // For example, a window height of 2000 and a view at y = 1800 with height 150 leave 50
        // below it; a bottom inset of 120 then gives 70.
        val distanceFromTheViewBottomToTheActivityBottom = activityWindowHeight - (globalYWithoutTranslationInPx + viewHeight)
        return maxOf(0, maxBottomInsetPx - distanceFromTheViewBottomToTheActivityBottom)
    }

private tailrec fun Context.findActivity(): Activity =
    if (this is Activity) this else (this as ContextWrapper).baseContext.findActivity()
