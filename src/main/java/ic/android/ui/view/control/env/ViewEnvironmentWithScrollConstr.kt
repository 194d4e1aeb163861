/*
 * Builds ViewEnvironmentWithScroll objects that return the given context and container and pass
 * each notifyScroll call to a callback. The callback gets either raw pixels, or dp through the Dp
 * variant, which wraps the Px one.
 */
package ic.android.ui.view.control.env

import android.content.Context
import android.view.ViewGroup
import ic.gui.dim.dp.screenDensityFactor

fun ViewEnvironmentWithScrollPx(

        context: Context,
        containerView: ViewGroup?,
        onScroll: (positionPx: Int) -> Unit

) = object :

        ViewEnvironmentWithScroll {

    override val context: Context
        get() = context

    override val containerView: ViewGroup?
        get() = containerView

    override fun notifyScroll(
        scrollPosition: Int
    ) = onScroll(scrollPosition)
}


/**
 * Each pixel position is divided by screenDensityFactor before onScroll gets it. For example, 300
 * px at a factor of 2 arrives as 150 dp.
 */
fun ViewEnvironmentWithScrollDp(

        context: Context,
        containerView: ViewGroup?,
        onScroll: (positionDp: Float) -> Unit

) = ViewEnvironmentWithScrollPx(

        context = context,
        containerView = containerView,
        onScroll = { positionPx ->

            onScroll(
                positionPx / screenDensityFactor
            )
        })
