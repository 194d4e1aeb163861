/*
 * Declares a decorator view that scrolls its content vertically, reports offsets in dp, and
 * scrolls to the top, the bottom or a descendant, without animation by default.
 */
package ic.gui.view.vscroll

import ic.gui.view.View
import ic.gui.view.decor.DecoratorView
import ic.ifaces.action.action1.Action1

interface VerticalScrollView : DecoratorView {


	var onScrollAction : Action1<Float>


	val scrollOffsetDp : Float


	fun scrollToTop(toAnimate: Boolean = false)

	fun scrollToBottom(toAnimate: Boolean = false)

	fun scrollToDescendant(view: View, toAnimate: Boolean = false)


}
