package ic.android.ui.view.funs

import android.view.ViewGroup

import ic.gui.dim.dp.screenDensityFactor

/**
 * @param layoutParam is a [ViewGroup.LayoutParams.MATCH_PARENT], a [ViewGroup.LayoutParams.WRAP_CONTENT]
 * or just size in [px].
 *
 * @return value in [dp].
 * */
@Deprecated(message = "Do not use")
fun layoutParamToDp (layoutParam: Int): Float {
	// MATCH_PARENT becomes positive infinity and WRAP_CONTENT negative infinity; with a factor of
	// 2, 100 px gives 50 dp.
	return when (layoutParam) {
		ViewGroup.LayoutParams.MATCH_PARENT -> Float.POSITIVE_INFINITY
		ViewGroup.LayoutParams.WRAP_CONTENT -> Float.NEGATIVE_INFINITY
		else                                -> layoutParam.toFloat() / screenDensityFactor
	}
}
