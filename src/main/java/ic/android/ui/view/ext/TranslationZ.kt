/*
 * A Float property that reads and writes translationZ unchanged, in pixels.
 */
package ic.android.ui.view.ext

import android.view.View

var View.translationZPx : Float
	get() = translationZ
	set(value) {

		translationZ = value

	}
