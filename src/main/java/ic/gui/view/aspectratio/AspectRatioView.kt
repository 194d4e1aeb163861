/*
 * Declares a decorator view whose size follows a settable width-to-height ratio.
 */
package ic.gui.view.aspectratio

import ic.gui.view.decor.DecoratorView

interface AspectRatioView : DecoratorView {

    var aspectRatio: Float

}
