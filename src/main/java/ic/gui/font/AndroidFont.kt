/*
 * A font backed by an Android typeface, which may be null, plus a modifier.
 */
package ic.gui.font

import android.graphics.Typeface

class AndroidFont (
	val androidTypeface: Typeface?,
	val modifier: Int = 0
): Font
