/*
 * Declares a decorator view whose content can be shifted by offsets given in dp.
 */
package ic.gui.view.translate

import ic.gui.view.decor.DecoratorView

interface TranslateView : DecoratorView {

	var translationXDp : Float
	var translationYDp : Float

}
