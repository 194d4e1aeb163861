package ic.struct.set.ext

import ic.base.escape.breakable.Break
import ic.struct.set.Set
import ic.struct.set.finite.FiniteSet

// True if every item of the subset is contained in this set
operator fun <Item> Set<Item>.contains (subset: FiniteSet<Item>): Boolean {

	var atLeastOne = false

	// Stops at the first missing item; an empty subset gives true.
	subset.breakableForEach(action = {
		if (it !in this) {
			atLeastOne = true
			throw Break
		}
	})

	return !atLeastOne
}
