/*
 * Exposes a decorator view's translation in dp, converting to and from whole pixels.
 */
package ic.gui.view.translate

import android.content.Context
import ic.android.system.screenDensityFactor
import ic.gui.view.decor.AndroidDecoratorView

class AndroidTranslateView (context : Context) : AndroidDecoratorView(context), TranslateView {


	/**
	 * Both directions truncate to whole pixels: at density 2.5, setting 3.3 dp stores 8 px and
	 * reads back as 3.2.
	 */
	override var translationXDp : Float
		get() = translationX.toInt() / screenDensityFactor
		set(value) { translationX = (value * screenDensityFactor).toInt().toFloat() }

	override var translationYDp : Float
		get() = translationY.toInt() / screenDensityFactor
		set(value) { translationY = (value * screenDensityFactor).toInt().toFloat() }


}
