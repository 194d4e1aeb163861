/*
 * Defines an activity contract that hands content-view handling and system-bar decor to the
 * DecoratedActivityImpl held in decorImpl. onCreate, the content-view getters and both
 * setContentView overloads forward to the impl's extension functions. The two bar-mode properties
 * read and write the impl's stored modes, and each write repaints the bars. Implementers supply
 * the initial modes, which the impl reads during onCreate. They also supply a way to set the root
 * view without the decor, which the impl uses to install its own layout.
 */
package ic.android.ui.activity.decor

import android.os.Bundle
import android.view.View
import ic.android.ui.activity.AbstractActivity
import ic.android.ui.activity.decor.impl.DecoratedActivityImpl
import ic.android.ui.activity.decor.impl.contentViewOrNull
import ic.android.ui.activity.decor.impl.navigationBarDecorMode
import ic.android.ui.activity.decor.impl.onCreate
import ic.android.ui.activity.decor.impl.setContentView
import ic.android.ui.activity.decor.impl.statusBarDecorMode

interface AbstractDecoratedActivity: AbstractActivity {


    val decorImpl: DecoratedActivityImpl


    override fun onCreate(savedInstanceState: Bundle?) = decorImpl.onCreate()


    override val contentViewOrNull get() = decorImpl.contentViewOrNull


    override val containerView get() = decorImpl.containerView


    override val overlayContainerView get() = decorImpl.overlayContainerView


    /**
     * A null view is ignored, so the current content stays in place.
     */
    override fun setContentView(view: View?) { view ?: return; decorImpl.setContentView(view) }


    override fun setContentView(layoutResID: Int) = decorImpl.setContentView(layoutResID)


    fun initStatusBarDecorMode(): ActivityDecorMode


    var statusBarDecorMode
        get() = decorImpl.statusBarDecorMode
        set(value) { decorImpl.statusBarDecorMode = value }

    fun initNavigationBarDecorMode(): ActivityDecorMode

    var navigationBarDecorMode
        get() = decorImpl.navigationBarDecorMode
        set(value) { decorImpl.navigationBarDecorMode = value }


    /**
     * Sets the activity's root view directly, bypassing the decor container
     */
    fun setContentViewIgnoringDecor(view: View)


}
