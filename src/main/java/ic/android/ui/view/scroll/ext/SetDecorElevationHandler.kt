/*
 * Ties the decor bar elevations to the scroll offset. The top elevation grows with the distance
 * already scrolled and the bottom elevation with the distance left, both in dp and capped at the
 * handler's maxima. Both are recomputed after every scroll change and layout change. Setting the
 * scroll change listener replaces any that was set before.
 */
package ic.android.ui.view.scroll.ext

import android.widget.ScrollView

import ic.base.vectors.int32vector2.ConstantInt32Vector2
import ic.base.vectors.int32vector2.Int32Vector2
import ic.gui.dim.dp.screenDensityFactor
import ic.gui.scroll.decorelevation.DecorElevationHandler

fun ScrollView.setDecorElevationHandler(decorElevationHandler: DecorElevationHandler) {

	fun updateElevation() {
		decorElevationHandler.setTopBarElevation((scrollY / screenDensityFactor).let { topBarElevation ->
			when {
				topBarElevation < 0 -> 0f
				topBarElevation > decorElevationHandler.maxTopBarElevation -> decorElevationHandler.maxTopBarElevation
				else -> topBarElevation
			}
		})
		// For example, at density 2 with a range of 600 and an offset of 500, the bottom elevation
		// is 50 dp, cut down to maxBottomBarElevation if that is lower.
		decorElevationHandler.setBottomBarElevation(((scrollRangePx - scrollPositionPx) / screenDensityFactor).let { bottomBarElevation ->
				when {
					bottomBarElevation < 0 -> 0f
					bottomBarElevation > decorElevationHandler.maxBottomBarElevation -> decorElevationHandler.maxBottomBarElevation
					else -> bottomBarElevation
				}
			})
	}

	setOnScrollChangeListener { _, _, _, _, _ -> updateElevation() }

	addOnLayoutChangeListener { _, left, top, right, bottom, _, _, _, _ ->
		ConstantInt32Vector2(right - left, bottom - top).let { measuredSize: Int32Vector2 ->
			updateElevation()
		}
	}

}
