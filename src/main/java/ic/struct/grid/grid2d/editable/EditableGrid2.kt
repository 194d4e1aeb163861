/*
 * Adds writing to the grid, accepting null for a cell as well as an item.
 */
package ic.struct.grid.grid2d.editable

import ic.struct.grid.grid2d.Grid2
import ℤ

interface EditableGrid2<Item> : Grid2<Item> {

	operator fun set (x: ℤ, y: ℤ, item: Item?)

}
