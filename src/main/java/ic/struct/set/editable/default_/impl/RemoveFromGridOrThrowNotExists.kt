package ic.struct.set.editable.default_.impl

import ic.base.throwables.NotExistsException
import ic.struct.set.editable.default_.DefaultEditableSet

@Throws(NotExistsException::class)
internal fun <Item> DefaultEditableSet<Item>.removeFromGridOrThrowNotExists(item: Item) {

	@Suppress("NAME_SHADOWING")
	val item = item as Any?

	val hashCode = item?.hashCode() ?: 0

	val bucketIndex = (
		Math.abs(hashCode) % bucketsCount
	)

	val grid = grid!!

	for (i in 0 until bucketSize) {

		val x = (bucketSize * bucketIndex) + i

		if (grid[x] == item) {

			// The emptied slot can be filled again, because additions take the first null slot in
			// the bucket.
			this.grid!![x] = null

			return

		}

	}

	throw NotExistsException

}
