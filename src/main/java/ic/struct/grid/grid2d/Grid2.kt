/*
 * A read-only two-dimensional grid indexed by signed coordinates, where a cell may hold null.
 */
package ic.struct.grid.grid2d

import ℤ

interface Grid2 <out Item> {

	operator fun get (x: ℤ, y: ℤ) : Item?

}
