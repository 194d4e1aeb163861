package ic.android.ui.touch.view

import android.view.View

/**
 * Whether the view takes touches through its own touch handler now: it is enabled and shown (it
 * and all its ancestors are visible and it is attached).
 */
val View.isViewTouchable: Boolean get() = isEnabled && isShown
