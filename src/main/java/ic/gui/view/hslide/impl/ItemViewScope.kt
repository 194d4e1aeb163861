/*
 * Holds the item state and slide phase that the adapter and the scroll listener write for each
 * holder. It exposes them read-only through SlideItemViewScope and delegates GUI scope behaviour
 * to sourceGuiScope.
 */
package ic.gui.view.hslide.impl

import ic.gui.scope.GuiScope
import ic.gui.scope.proxy.ProxyGuiScope
import ic.gui.view.hslide.SlideItemViewScope

@PublishedApi internal class ItemViewScope<ItemState : Any>(
	override val sourceGuiScope: GuiScope
) : ProxyGuiScope, SlideItemViewScope<ItemState> {

	internal var state : ItemState? = null

	/**
	 * Throws until onBindViewHolder has assigned a state.
	 */
	override val thisItem : ItemState get() = state !!

	internal var slidePhase = 0f

	override val itemSlidePhase : Float get() = slidePhase
}
