package ic.android.ui.view.funs

import android.view.ViewGroup

/**
 * @param layoutParam is a [ViewGroup.LayoutParams.MATCH_PARENT], a [ViewGroup.LayoutParams.WRAP_CONTENT]
 * or just value in [px].
 *
 * @return value in [px].
 * */
fun layoutParamToPx (layoutParam: Int): Int {
	// MATCH_PARENT becomes Int.MAX_VALUE and WRAP_CONTENT Int.MIN_VALUE; other pixel values pass
	// through unchanged.
	return when (layoutParam) {
		ViewGroup.LayoutParams.MATCH_PARENT -> Int.MAX_VALUE
		ViewGroup.LayoutParams.WRAP_CONTENT -> Int.MIN_VALUE
		else                                -> layoutParam
	}
}
