/*
 * Contract for animating a view into and out of its parent, where each method may return a
 * Cancelable for the running animation. None skips animation: it returns null and, when closing,
 * calls onComplete at once so the caller can proceed.
 */
package ic.android.ui.view.trans

import android.view.View

import ic.base.vectors.int32vector2.Int32Vector2
import ic.ifaces.cancelable.Cancelable

abstract class AndroidViewTransition {

    abstract fun implementOpenTransition(view: View, parentSizePx: Int32Vector2): Cancelable?
    abstract fun implementCloseTransition(view: View, parentSizePx: Int32Vector2, onComplete: () -> Unit): Cancelable?

    object None : AndroidViewTransition() {

        override fun implementOpenTransition(view: View, parentSizePx: Int32Vector2): Cancelable? = null

        override fun implementCloseTransition(view: View, parentSizePx: Int32Vector2, onComplete: () -> Unit): Cancelable? {
            onComplete()
            return null
        }

    }

}
