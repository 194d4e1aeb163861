package ic.struct.set.editable.default_.impl

import ic.base.throwables.AlreadyExistsException
import ic.struct.set.editable.default_.DefaultEditableSet

@Throws(AlreadyExistsException::class)
internal fun <Item> DefaultEditableSet<Item>.addToItemsOrThrowAlreadyExists(item: Item) {

	if (
		item0 == item ||
		item1 == item ||
		item2 == item ||
		item3 == item ||
		item4 == item ||
		item5 == item ||
		item6 == item ||
		item7 == item
	) {
		throw AlreadyExistsException
	}

	when {

		item0 == null -> item0 = item
		item1 == null -> item1 = item
		item2 == null -> item2 = item
		item3 == null -> item3 = item
		item4 == null -> item4 = item
		item5 == null -> item5 = item
		item6 == null -> item6 = item
		item7 == null -> item7 = item

		else -> {

			// The grid gets bucketsCount * bucketSize slots, for example 64 when there are 8
			// buckets.
			grid = arrayOfNulls<Any?>(bucketsCount * bucketSize)

			item0?.also { addToGrid(it) }
			item1?.also { addToGrid(it) }
			item2?.also { addToGrid(it) }
			item3?.also { addToGrid(it) }
			item4?.also { addToGrid(it) }
			item5?.also { addToGrid(it) }
			item6?.also { addToGrid(it) }
			item7?.also { addToGrid(it) }

			// The fields are cleared only after every item has been copied, so each item ends up
			// stored once, in the grid alone.
			item0 = null
			item1 = null
			item2 = null
			item3 = null
			item4 = null
			item5 = null
			item6 = null
			item7 = null

			addToGrid(item)

		}

	}

}
