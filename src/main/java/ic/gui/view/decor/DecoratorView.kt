/*
 * Gives single-child views their default behaviour: update and close go straight to the child, and
 * the intrinsic minimum size comes from the child's own dp size.
 */
package ic.gui.view.decor

import ic.gui.dim.dp.screenDensityFactor
import ic.gui.view.View

interface DecoratorView : View {

	var child: View

	override fun updateChildren() {
		child.update()
	}

	override fun closeChildren() {
		child.close()
	}

	override fun getIntrinsicMinWidthInPx (containerHeight: Int): Int {
		val child = this.child
		val dp = child.widthDp
		// An infinite dp falls back to the child's intrinsic minimum. A finite dp is scaled by
		// screenDensityFactor and truncated, so 10.5 dp at factor 1.5 gives 15.75, which becomes
		// 15 px.
		return when(dp){
			Float.NEGATIVE_INFINITY, Float.POSITIVE_INFINITY -> child.getIntrinsicMinWidthInPx(containerHeight)
			Float.NEGATIVE_INFINITY -> Int.MIN_VALUE
			Float.POSITIVE_INFINITY -> Int.MAX_VALUE
			else -> (dp * screenDensityFactor).toInt()
		}
	}

	override fun getIntrinsicMinHeightInPx (containerWidth: Int): Int {
		val child = this.child
		val dp = child.heightDp
		// The same rule applies vertically, using the child's heightDp.
		return when(dp){
			Float.NEGATIVE_INFINITY, Float.POSITIVE_INFINITY -> child.getIntrinsicMinHeightInPx(containerWidth)
			Float.NEGATIVE_INFINITY -> Int.MIN_VALUE
			Float.POSITIVE_INFINITY -> Int.MAX_VALUE
			else -> (dp * screenDensityFactor).toInt()
		}
	}

}
