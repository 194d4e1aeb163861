/*
 * A grid whose empty cells are filled on read by initItem, and optionally stored so later reads
 * return the same item.
 */
package ic.struct.grid.grid2d.editable.default_

import ℤ
import 𝕓

abstract class DefaultEditableGrid2WithGeneratingItems<Item : Any> :
	BaseDefaultEditableGrid2<Item>()
{

	protected abstract val toCacheGeneratedItems : 𝕓

	protected abstract fun initItem (x: ℤ, y: ℤ) : Item

	/**
	 * A stored null and an unwritten cell both lead to generating a new item.
	 */
	override operator fun get (x: ℤ, y: ℤ) = internalGet(x, y) ?.let { it as Item }
		?:
		initItem(x, y).also {

			if (toCacheGeneratedItems) set(x, y, it)

		}

}
