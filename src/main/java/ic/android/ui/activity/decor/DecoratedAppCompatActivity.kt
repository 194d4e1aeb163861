/*
 * Binds the decor contract to BaseAppCompatActivity in the same way, picking the interface's decor
 * routing for every shared member. onCreate calls the base onCreate before building the decor.
 * setContentViewIgnoringDecor calls BaseAppCompatActivity's setContentView, and the decor setup
 * uses it to place the full decor tree as the window content.
 */
package ic.android.ui.activity.decor

import android.os.Bundle
import android.view.View
import ic.android.ui.activity.BaseAppCompatActivity
import ic.android.ui.activity.decor.impl.DecoratedActivityImpl

@Deprecated("Do not use")
abstract class DecoratedAppCompatActivity: BaseAppCompatActivity(), AbstractDecoratedActivity {

    /**
     * The impl's lateinit fields are only assigned inside onCreate, so they cannot be read before
     * then.
     */
    override val decorImpl = DecoratedActivityImpl(activity = this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Base creation comes first; the decor setup that follows reads the initial modes and
        // installs the root view.
        super<BaseAppCompatActivity>.onCreate(savedInstanceState)
        super<AbstractDecoratedActivity>.onCreate(savedInstanceState)
    }


    override val contentViewOrNull get() = super<AbstractDecoratedActivity>.contentViewOrNull
    override val containerView get() = super<AbstractDecoratedActivity>.containerView
    override val overlayContainerView get() = super<AbstractDecoratedActivity>.overlayContainerView


    override fun setContentViewIgnoringDecor(view: View) = super<BaseAppCompatActivity>.setContentView(view)


    override fun setContentView(view: View?) = super<AbstractDecoratedActivity>.setContentView(view)

    override fun setContentView(layoutResID: Int) =
        super<AbstractDecoratedActivity>.setContentView(layoutResID)


}
