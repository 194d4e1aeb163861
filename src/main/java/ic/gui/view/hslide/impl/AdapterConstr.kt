/*
 * Builds an Adapter from a lambda. The anonymous subclass's initChild invokes that lambda with the
 * item scope as its receiver.
 */
package ic.gui.view.hslide.impl

import ic.gui.scope.GuiScope
import ic.gui.view.View
import ic.gui.view.hslide.SlideItemViewScope

@PublishedApi
internal fun <ItemState : Any> Adapter (
	guiScope: GuiScope,
	initChild: SlideItemViewScope<ItemState>.() -> View
) : Adapter<ItemState> =

	object : Adapter<ItemState>(guiScope) {

		override fun SlideItemViewScope<ItemState>.initChild() : View =
			initChild.invoke(this)
	}
