/*
 * Shows a view as the activity content and watches it for inset, keyboard and size changes. Both
 * listeners store the last seen values in ActivityImpl, call the matching AbstractActivity hook
 * and run any registered actions, but only when a value actually changed. The activity must
 * therefore be an AbstractActivity.
 */
package ic.android.ui.activity.impl

import android.graphics.Rect
import android.view.View
import ic.android.ui.activity.AbstractActivity
import ic.ifaces.action.Action
import ic.struct.collection.ext.copy.copyToList
import ua.mellevo.common.log.logDebug

internal fun ActivityImpl.setContentView(view: View) {

    logDebug { "$activity setContentView" }

    superSetContentView(view)

    // Runs whenever system window insets are dispatched to the view.
    view.setOnApplyWindowInsetsListener { _, insets ->
        logDebug { "$activity onApplyWindowInsetsListener" }
        if (insets.systemWindowInsetTop != topInsetPx
        || insets.systemWindowInsetBottom != bottomInsetPx) {
            topInsetPx = insets.systemWindowInsetTop
            bottomInsetPx = insets.systemWindowInsetBottom
            (activity as AbstractActivity).onInsetsChanged()
            // Actions run over a copied list, so an action may add or remove actions without
            // disturbing this loop.
            onInsetsChangedActions.copyToList().forEach(Action::run)
        }
        // The insets are returned unchanged, so they continue to be dispatched.
        insets
    }

    // Allocated once and reused on every layout pass.
    val rect = Rect()
    view.viewTreeObserver.addOnGlobalLayoutListener {

        view.getWindowVisibleDisplayFrame(rect)

        val width = view.rootView.width
        val height = view.rootView.height
        // Example: root height 2000 and visible bottom 1200 give 800, which is above 300 (15%), so
        // the keyboard counts as shown.
        val heightDiff = height - rect.bottom

        // The keyboard is considered shown when it hides more than 15% of the root view height
        if (heightDiff > height * 0.15) {
            // The flag makes hooks fire only on a change of state, not on every layout pass.
            if (!isKeyboardShown) {
                logDebug { "$activity Keyboard show detected" }
                isKeyboardShown = true
                (activity as AbstractActivity).onKeyboardShown()
                onKeyboardStateChangedActions.copyToList().forEach(Action::run)
            }
        } else if (isKeyboardShown) {
            logDebug { "$activity Keyboard hide detected" }
            isKeyboardShown = false
            (activity as AbstractActivity).onKeyboardHidden()
            onKeyboardStateChangedActions.copyToList().forEach(Action::run)
        }

        // Compared with the last stored size, so onSizeChanged runs on the first layout and then
        // only when the root view is resized.
        if (width != widthPx || height != heightPx) {
            widthPx = width
            heightPx = height
            logDebug { "$activity Size changed $width $height" }
            (activity as AbstractActivity).onSizeChanged()
        }
    }

}
