/*
 * Binds the decor contract to FullScreenActivity, resolving each member that both parents declare
 * in favor of the interface's decor routing. onCreate runs the base activity's creation first and
 * the decor setup second. setContentViewIgnoringDecor reaches FullScreenActivity's own
 * setContentView, and the decor setup uses it to install its root layout.
 */
package ic.android.ui.activity.decor

import android.os.Bundle
import android.view.View
import ic.android.ui.activity.FullScreenActivity
import ic.android.ui.activity.decor.impl.DecoratedActivityImpl

@Deprecated("Do not use")
abstract class DecoratedActivity: FullScreenActivity(), AbstractDecoratedActivity {

    /**
     * Its lateinit views and modes stay unset until onCreate runs, so reading containerView before
     * then throws.
     */
    override val decorImpl = DecoratedActivityImpl(activity = this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before the decor setup, so the decor root is installed after the base activity's
        // own creation work.
        super<FullScreenActivity>.onCreate(savedInstanceState)
        super<AbstractDecoratedActivity>.onCreate(savedInstanceState)
    }

    override val contentViewOrNull get() = super<AbstractDecoratedActivity>.contentViewOrNull
    override val containerView get() = super<AbstractDecoratedActivity>.containerView
    override val overlayContainerView get() = super<AbstractDecoratedActivity>.overlayContainerView

    override fun setContentViewIgnoringDecor(view: View) = super<FullScreenActivity>.setContentView(view)

    override fun setContentView(view: View?) = super<AbstractDecoratedActivity>.setContentView(view)

    override fun setContentView(layoutResID: Int) =
        super<AbstractDecoratedActivity>.setContentView(layoutResID)


}
