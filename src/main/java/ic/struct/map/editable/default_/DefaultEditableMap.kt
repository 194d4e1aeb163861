/*
 * Stores key/value pairs in which a null value means the key is absent. The null key has its own
 * field, up to eight other keys sit in fixed inline fields, and a ninth key moves every entry into
 * a flat array of hash buckets. get and set first check for the null key, then read the inline
 * fields only while grid is null and the buckets otherwise. countField changes only when an entry
 * appears or disappears. When a bucket has no free pair, set doubles bucketsCount and rehashes
 * every entry through addIntoGrid.
 */
package ic.struct.map.editable.default_

import ic.ifaces.hascount.HasCount
import ic.struct.map.editable.BaseEditableMap
import ic.struct.map.editable.default_.impl.addIntoGrid
import ic.struct.map.editable.default_.impl.bucketSize
import ic.struct.map.editable.default_.impl.emptyItems
import ic.struct.map.editable.default_.impl.initialBucketsCount
import ic.struct.map.editable.default_.impl.pairSize
import ic.struct.map.editable.default_.impl.pairsInBucketCount
import ic.struct.set.editable.EditableSet
import ic.struct.set.editable.default_.DefaultEditableSet
import ic.struct.set.finite.FiniteSet

class DefaultEditableMap<Key, Value> : BaseEditableMap<Key, Value>(), HasCount {


	/**
	 * Value for the null key, kept apart from the slots because a null key field marks a free
	 * inline slot or grid pair.
	 */
	@JvmField var nullValue: Value? = null

	// Up to 8 entries are kept in these fields before switching to the grid
	@JvmField var key0: Any? = null
	@JvmField var key1: Any? = null
	@JvmField var key2: Any? = null
	@JvmField var key3: Any? = null
	@JvmField var key4: Any? = null
	@JvmField var key5: Any? = null
	@JvmField var key6: Any? = null
	@JvmField var key7: Any? = null

	@JvmField var value0: Any? = null
	@JvmField var value1: Any? = null
	@JvmField var value2: Any? = null
	@JvmField var value3: Any? = null
	@JvmField var value4: Any? = null
	@JvmField var value5: Any? = null
	@JvmField var value6: Any? = null
	@JvmField var value7: Any? = null

	// Each bucket holds 8 key/value pairs, stored as 16 consecutive slots
	@JvmField var grid: Array<Any?>? = null
	/**
	 * Number of buckets in grid. It doubles on each grow and empty does not reset it, so a later
	 * grid starts at the grown size.
	 */
	@JvmField var bucketsCount: Int = initialBucketsCount

	/**
	 * Includes the null-key entry and changes only when a value switches between null and
	 * non-null.
	 */
	internal var countField: Long = 0L

	override val count: Long get() = countField


	override fun get (key: Key): Value? {

		if (key == null) return nullValue

		if (this.grid == null) {

			if (key0 == key) return value0 as Value
			if (key1 == key) return value1 as Value
			if (key2 == key) return value2 as Value
			if (key3 == key) return value3 as Value
			if (key4 == key) return value4 as Value
			if (key5 == key) return value5 as Value
			if (key6 == key) return value6 as Value
			if (key7 == key) return value7 as Value

			return null
		}

		// Negative hash codes are negated so the remainder is a valid bucket index: hashCode -7
		// with 4 buckets gives 7 % 4 = 3, which is bucket 3.
		val rawHashCode = key.hashCode()
		val hashCode = if (rawHashCode < 0) -rawHashCode else rawHashCode
		val bucketIndex = hashCode % bucketsCount
		val grid = this.grid!!
		val firstIndex = bucketIndex * bucketSize
		var currentIndex = firstIndex
		// Scans every pair in the bucket instead of stopping at the first null key, because
		// removals leave holes between entries.
		while (currentIndex < firstIndex + bucketSize) {
			val currentKey = grid[currentIndex]
			val currentValue = grid[currentIndex + 1]
			if (currentKey == key) return currentValue as Value
			currentIndex = currentIndex + pairSize
		}

		return null
	}


	override fun set (key: Key, value: Value?) {

		// Setting the null key from nothing to a value adds 1, setting it from a value to null
		// subtracts 1, and any other change leaves the count as it is.
		if (key == null) {
			if (nullValue == null) {
				if (value != null) countField = countField + 1
			} else {
				if (value == null) countField = countField - 1
			}
			nullValue = value
			return
		}

		if (this.grid == null) {

			if (value != null) {

				// An existing key is overwritten in place and the count does not change.
				if (key0 == key) {
					value0 = value
					return
				}

				if (key1 == key) {
					value1 = value
					return
				}

				if (key2 == key) {
					value2 = value
					return
				}

				if (key3 == key) {
					value3 = value
					return
				}

				if (key4 == key) {
					value4 = value
					return
				}

				if (key5 == key) {
					value5 = value
					return
				}

				if (key6 == key) {
					value6 = value
					return
				}

				if (key7 == key) {
					value7 = value
					return
				}

				// The slots are copied before the branch so the migration path can still re-add
				// their entries after emptyItems runs.
				val oldKey0 = key0
				val oldKey1 = key1
				val oldKey2 = key2
				val oldKey3 = key3
				val oldKey4 = key4
				val oldKey5 = key5
				val oldKey6 = key6
				val oldKey7 = key7
				val oldValue0 = value0
				val oldValue1 = value1
				val oldValue2 = value2
				val oldValue3 = value3
				val oldValue4 = value4
				val oldValue5 = value5
				val oldValue6 = value6
				val oldValue7 = value7

				// The new key takes the first free slot, which may be a hole left by an earlier
				// removal.
				if (oldKey0 == null) {
					key0 = key
					value0 = value
				}

				else if (oldKey1 == null) {
					key1 = key
					value1 = value
				}

				else if (oldKey2 == null) {
					key2 = key
					value2 = value
				}

				else if (oldKey3 == null) {
					key3 = key
					value3 = value
				}

				else if (oldKey4 == null) {
					key4 = key
					value4 = value
				}

				else if (oldKey5 == null) {
					key5 = key
					value5 = value
				}

				else if (oldKey6 == null) {
					key6 = key
					value6 = value
				}

				else if (oldKey7 == null) {
					key7 = key
					value7 = value
				}

				else {
					// All eight slots are full. The grid is allocated, the eight old entries are
					// rehashed into it, emptyItems runs, and only then is the new key added.
					val bucketsCount = this.bucketsCount
					this.grid = arrayOfNulls<Any?>(bucketsCount * bucketSize)

					if (oldKey0 != null) {
						addIntoGrid(
							key = oldKey0,
							value = oldValue0!!
						)
					}

					if (oldKey1 != null) {
						addIntoGrid(
							key = oldKey1,
							value = oldValue1!!
						)
					}

					if (oldKey2 != null) {
						addIntoGrid(
							key = oldKey2,
							value = oldValue2!!
						)
					}

					if (oldKey3 != null) {
						addIntoGrid(
							key = oldKey3,
							value = oldValue3!!
						)
					}

					if (oldKey4 != null) {
						addIntoGrid(
							key = oldKey4,
							value = oldValue4!!
						)
					}

					if (oldKey5 != null) {
						addIntoGrid(
							key = oldKey5,
							value = oldValue5!!
						)
					}

					if (oldKey6 != null) {
						addIntoGrid(
							key = oldKey6,
							value = oldValue6!!
						)
					}

					if (oldKey7 != null) {
						addIntoGrid(
							key = oldKey7,
							value = oldValue7!!
						)
					}

					emptyItems()
					addIntoGrid(
						key = key,
						value = value
					)
				}

				countField = countField + 1
				return
			} else {
				// A null value removes the key. If the key is not present, nothing changes and the
				// count stays the same.
				if (key0 == key) {
					key0 = null
					value0 = null
					countField = countField - 1
					return
				}
				if (key1 == key) {
					key1 = null
					value1 = null
					countField = countField - 1
					return
				}
				if (key2 == key) {
					key2 = null
					value2 = null
					countField = countField - 1
					return
				}
				if (key3 == key) {
					key3 = null
					value3 = null
					countField = countField - 1
					return
				}
				if (key4 == key) {
					key4 = null
					value4 = null
					countField = countField - 1
					return
				}
				if (key5 == key) {
					key5 = null
					value5 = null
					countField = countField - 1
					return
				}
				if (key6 == key) {
					key6 = null
					value6 = null
					countField = countField - 1
					return
				}
				if (key7 == key) {
					key7 = null
					value7 = null
					countField = countField - 1
					return
				}
			}

		} else {

			val rawHashCode = key.hashCode()
			val firstHashCode = if (rawHashCode < 0) -rawHashCode else rawHashCode
			val bucketIndex = firstHashCode % this.bucketsCount

			// The pair is cleared in place, leaving a hole that a later insert into this bucket
			// can reuse.
			if (value == null) {

				val grid = this.grid!!
				val bucketStartIndex = bucketIndex * bucketSize

				var i = 0
				while (i < bucketSize) {
					val currentIndex = bucketStartIndex + i
					val currentKey = grid[currentIndex]
					val currentValue = grid[currentIndex + 1]
					if (currentKey == key) {
						grid[currentIndex] = null
						grid[currentIndex + 1] = null
						countField -= 1
						return
					}
					i += pairSize
				}

			} else {

				val grid = this.grid!!
				val bucketStartIndex = bucketIndex * bucketSize

				// The first free pair is recorded but the scan goes on, so a matching key further
				// along is updated instead of being stored twice.
				val itemsCount: Int = pairsInBucketCount
				var emptyIndex: Int = -1
				var searchingIndex = bucketStartIndex
				var i = 0
				while (i < itemsCount) {
					val currentKey = grid[searchingIndex]
					val currentValue = grid[searchingIndex + 1]
					if (currentKey == null) {
						if (emptyIndex < 0) emptyIndex = searchingIndex - bucketStartIndex
					}
					if (currentKey == key) {
						grid[searchingIndex] = key
						grid[searchingIndex + 1] = value
						return
					}
					searchingIndex += pairSize
					i += 1
				}

				// There is no free pair and no match. bucketsCount doubles, every old entry is
				// rehashed into the new array, and then the new key is inserted.
				if (emptyIndex < 0) {

					val oldGrid = grid

					val oldBucketsCount = this.bucketsCount
					this.bucketsCount = oldBucketsCount * 2

					this.grid = arrayOfNulls<Any?>(oldBucketsCount * 32)

					var i = 0
					while (i < oldGrid.size) {

						val oldKey = oldGrid[i]
						if (oldKey != null) {
							val oldValue = oldGrid[i + 1]!!

							addIntoGrid(
								key = oldKey,
								value = oldValue as Value
							)
						}

						i += pairSize
					}

					addIntoGrid(
						key = key,
						value = value
					)

				} else {
					val grid = this.grid!!
					grid[bucketStartIndex + emptyIndex] = key
					grid[bucketStartIndex + emptyIndex + 1] = value
				}

				// Reached after either a grow or an insert into a free pair, and each of these
				// adds exactly one entry.
				countField += 1
				return
			}
		}
	}


	/**
	 * Visits the null-key entry first, then the inline slots in order or the grid pairs in array
	 * order, and has no way to stop early.
	 */
	private fun nonBreakableForEach (
		action: (key: Key?, value: Value) -> Unit
	) {

		if (nullValue != null) {
			action(null, nullValue!!)
		}

		if (this.grid == null) {
			if (key0 != null) action(key0 as Key, value0!! as Value)
			if (key1 != null) action(key1 as Key, value1!! as Value)
			if (key2 != null) action(key2 as Key, value2!! as Value)
			if (key3 != null) action(key3 as Key, value3!! as Value)
			if (key4 != null) action(key4 as Key, value4!! as Value)
			if (key5 != null) action(key5 as Key, value5!! as Value)
			if (key6 != null) action(key6 as Key, value6!! as Value)
			if (key7 != null) action(key7 as Key, value7!! as Value)
		} else {
			val grid = this.grid!!
			var i = 0
			while (i < grid.size) {
				val key = grid[i]
				if (key != null) {
					val value = grid[i + 1]!! as Value
					action(key as Key, value)
				}
				i += pairSize
			}
		}
	}


	/**
	 * Builds a new set on every read. The bare !! on each value throws if a stored key has a null
	 * value, which set never stores.
	 */
	override val keys: FiniteSet<Key> get() {
		val set = DefaultEditableSet<Key>() as EditableSet<Key>
		if (nullValue != null) set.add(null as Key)
		val grid = this.grid
		if (grid == null) {
			if (key0 != null) {
				value0!!
				set.add(key0 as Key)
			}
			if (key1 != null) {
				value1!!
				set.add(key1 as Key)
			}
			if (key2 != null) {
				value2!!
				set.add(key2 as Key)
			}
			if (key3 != null) {
				value3!!
				set.add(key3 as Key)
			}
			if (key4 != null) {
				value4!!
				set.add(key4 as Key)
			}
			if (key5 != null) {
				value5!!
				set.add(key5 as Key)
			}
			if (key6 != null) {
				value6!!
				set.add(key6 as Key)
			}
			if (key7 != null) {
				value7!!
				set.add(key7 as Key)
			}
		} else {
			var i = 0
			while (i < grid.size) {
				val key = grid[i]
				if (key != null) {
					grid[i + 1]!!
					set.add(key as Key)
				}
				i += pairSize
			}
		}
		return set as FiniteSet<Key>
	}


	/**
	 * Setting grid to null is enough, because the inline fields were passed to emptyItems when the
	 * grid was created and set never writes them while a grid exists.
	 */
	override fun empty() {
		nullValue = null
		if (grid == null) {
			emptyItems()
		} else {
			grid = null
		}
		countField = 0L
	}

}
