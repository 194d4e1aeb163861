/*
 * Int pixel and dp accessors over a view's X and Y translation.
 */
package ic.android.ui.view.ext

import android.view.View
import ic.android.system.screenDensityFactor
import ic.base.vectors.int32vector2.ConstantInt32Vector2
import ic.base.vectors.int32vector2.Int32Vector2

/**
 * Getters truncate toward zero, so 2.7f reads as 2.
 */
var View.translationXPx : Int
	get() = translationX.toInt()
	set(value) {

		translationX = value.toFloat()

	}

var View.translationYPx : Int
	get() = translationY.toInt()
	set(value) {

		translationY = value.toFloat()

	}


var View.translationPx : Int32Vector2
	get() { return ConstantInt32Vector2(translationX.toInt(), translationY.toInt()) }
	set(value) {

		translationX = value.x.toFloat()
		translationY = value.y.toFloat()

	}


/**
 * Both accessors truncate pixels: at factor 2 the getter reads 5.9f px as 2.5 dp, and the setter
 * stores the scaled dp cut to whole pixels.
 */
var View.translationXDp : Float
	get() = translationX.toInt() / screenDensityFactor
	set(value) {

		translationX = (value * screenDensityFactor).toInt().toFloat()

	}

var View.translationYDp : Float
	get() = translationY.toInt() / screenDensityFactor
	set(value) {

		translationY = (value * screenDensityFactor).toInt().toFloat()

	}
