/*
 * Turns signed coordinates into one non-negative tree index by folding each coordinate to unsigned
 * and combining the pair.
 */
package ic.struct.grid.grid2d.editable.default_.impl

import ic.math.map.map2dTo1d
import ic.math.map.mapSignedToUnsigned
import 𝕟
import ℤ

internal fun getIndex(
	x: ℤ,
	y: ℤ
) : 𝕟 = map2dTo1d(mapSignedToUnsigned(x), mapSignedToUnsigned(y)).toLong()
