package ic.android.ui.view.viewgroup.ext

import android.view.View
import android.view.ViewGroup

import ic.base.throwables.Break

// Throwing Break from the action stops the iteration
fun ViewGroup.forEachChildIndexed (action: (index: Int, View) -> Unit) {
    // The count is read once, so children added by the action are not visited.
    val n = childCount
    for (i in 0 until n) {
        try {
            action(i, getChildAt(i))
        } catch (b: Break) {
            break
        }
    }
}

// Throwing Break from the action stops the iteration
fun ViewGroup.forEachChild (action: (View) -> Unit) {
    val n = childCount
    for (i in 0 until n) {
        try {
            action(getChildAt(i))
        } catch (b: Break) {
            break
        }
    }
}
