/*
 * A decorator view that scrolls its content horizontally and can jump to the right end.
 */
package ic.gui.view.hscroll

import ic.gui.view.decor.DecoratorView

interface HorizontalScrollView : DecoratorView {

	fun scrollToRight(toAnimate: Boolean)


}
