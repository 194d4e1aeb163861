/*
 * Stores key–value pairs in one flat array split into fixed-size buckets, where a key's hash picks
 * a bucket and the pair sits in a free slot inside it. Lookups in get, setNull, setNotNull and
 * keys.contains all go through getIndexInHashTableOrThrowNotExists, which gets the slot count,
 * bucket size, hash and two slot predicates, and they treat NotExists as "absent". Writing null
 * removes a pair. Writing a non-null value replaces it in place, or takes an empty slot in the
 * key's bucket; if that bucket is full, the table is rebuilt with twice as many buckets until
 * every pair fits. The table stays null until the first non-null write, and every public operation
 * locks on the map instance.
 */
package ic.struct.map.editable.hash

import ic.base.throwables.NotExists
import ic.base.throwables.Overflow
import ic.ifaces.action.action1.Action1
import ic.math.abs
import ic.struct.map.editable.BaseEditableMap
import ic.struct.set.finite.FiniteSet
import ic.util.struct.hashtable.getIndexInHashTableOrThrowNotExists

@Suppress("UNCHECKED_CAST")
open class HashMap<Key, Value>: BaseEditableMap<Key, Value>() {

	/**
	 * Number of slots per bucket; the table length in slots is always a multiple of it, so
	 * subclasses that override it change both lookup and growth.
	 */
	protected open val bucketSize get() = 16

	/**
	 * A null key hashes to 0, so it lands in the first bucket like any key whose hash gives
	 * remainder 0.
	 */
	protected open fun getKeyHashCode (key: Key): Int { return key?.hashCode() ?: 0 }

	protected open fun areKeysEqual (
		key1: Key,
		key2: Key
	): Boolean {
		return key1 == key2
	}




	// Keys and values are interleaved: key at index * 2, value at index * 2 + 1.
	// A null value marks an empty slot.
	private var table: Array<Any?>? = null


	/**
	 * Counts slots, not array cells: an array of 32 cells is 16 slots, and a null table counts as
	 * 0 slots.
	 */
	private inline val Array<Any?>?.tableLength: Int get() = if (this == null) 0 else size / 2

	private inline val tableLength: Int get() = table.tableLength

	private inline fun Array<Any?>.isIndexInTableEmpty (index: Int): Boolean = this[index * 2 + 1] == null

	private inline fun isIndexInTableEmpty (index: Int): Boolean = table!![index * 2 + 1] == null

	private inline fun isIndexInTableContainsKey (index: Int, keyToCompare: Key): Boolean {
		return areKeysEqual(table!![index * 2] as Key, keyToCompare)
	}

	private inline fun Array<Any?>.getKey (index: Int): Key = this[index * 2] as Key

	private inline fun getKey (index: Int): Key = table!![index * 2] as Key

	private inline fun getValue (index: Int): Value = table!![index * 2 + 1] as Value

	private inline fun Array<Any?>.set (index: Int, key: Key, value: Value?) {
		this[index * 2] = key
		this[index * 2 + 1] = value
	}

	private inline fun set (index: Int, key: Key, value: Value) {
		val currentTable: Array<Any?> = table!!
		currentTable[index * 2] = key
		currentTable[index * 2 + 1] = value
	}




	/**
	 * Visits buckets in order and slots in order within each bucket, so pairs come out in table
	 * order rather than insertion order; the action runs while the lock is held.
	 */
	fun forEach (action: Action1<Pair<Key, Value>>) {

		synchronized(this) {

			val bucketSize: Int = bucketSize
			val bucketsCount: Int = tableLength / bucketSize

			for (bucketIndex in 0 until bucketsCount) {
				val bucketStart: Int = bucketIndex * bucketSize
				for (indexInBucket in 0 until bucketSize) {
					val index: Int = bucketStart + indexInBucket
					if (!isIndexInTableEmpty(index)) {
						action.run(getKey(index) to getValue(index))
					}
				}
			}

		}

	}

	override fun get (key: Key): Value? {

		synchronized(this) {

			val indexInTable: Int = try {
				getIndexInHashTableOrThrowNotExists(
					tableLength, bucketSize, getKeyHashCode(key),
					{ index: Int -> isIndexInTableContainsKey(index, key) },
					::isIndexInTableEmpty
				)
			} catch (notExists: NotExists) {
				// A key that is absent, or a table that is still empty, reads as null.
				return null
			}
			return getValue(indexInTable)

		}

	}

	/**
	 * Passing null is how a key is removed, since a null value is what marks a slot as empty.
	 */
	override fun set (key: Key, value: Value?) {

		synchronized(this) {

			if (value == null) {
				setNull(key = key)
			} else {
				setNotNull(key = key, value = value)
			}

		}

	}

	private inline fun setNull (key: Key) {

		val indexInTable: Int = try {
			getIndexInHashTableOrThrowNotExists(
				tableLength, bucketSize, getKeyHashCode(key),
				{ index: Int -> isIndexInTableContainsKey(index, key) },
				::isIndexInTableEmpty
			)
		} catch (notExists: NotExists) {
			return
		}
		// Both cells are cleared so the slot counts as empty and drops its reference to the key.
		val currentTable: Array<Any?> = table!!
		currentTable[indexInTable * 2] = null
		currentTable[indexInTable * 2 + 1] = null

	}

	private inline fun setNotNull (key: Key, value: Value) {

		val keyHashCode: Int = getKeyHashCode(key)
		val oldTable: Array<Any?>? = table
		val tableLength: Int = oldTable.tableLength

		try {

			val indexInTable: Int = getIndexInHashTableOrThrowNotExists(
				tableLength, bucketSize, keyHashCode,
				{ index: Int -> isIndexInTableContainsKey(index, key) },
				::isIndexInTableEmpty
			)
			set(indexInTable, key, value)

		} catch (notExists: NotExists) {

			val bucketSize: Int = bucketSize
			val isIndexEmpty: (Int) -> Boolean = ::isIndexInTableEmpty

			if (tableLength != 0) {

				val bucketsCount: Int = tableLength / bucketSize

				try {

					// Parsed as (abs(hash) % bucketsCount) * bucketSize; with 16-slot buckets, 2
					// buckets and hash 37, this gives 1 * 16 = slot 16.
					val bucketStart: Int = abs(keyHashCode) % bucketsCount * bucketSize
					for (indexInBucket in 0 until bucketSize) {
						val index: Int = bucketStart + indexInBucket
						if (isIndexEmpty(index)) {
							set(index, key, value)
							return
						}
					}
					// No empty slot is left in the bucket, so control passes to the growth path
					// below.
					throw Overflow.OVERFLOW

				} catch (overflow: Overflow) {

					// Bucket is full: double the buckets count until every entry fits into its bucket
					var expandedBucketsCount: Int = bucketsCount

					// Each pass doubles the bucket count (1, 2, 4, …) and retries until every old
					// pair and the new pair find a free slot in their own buckets.
					expandTable@ while (true) {

						expandedBucketsCount *= 2
						val newTable: Array<Any?> = arrayOfNulls(expandedBucketsCount * bucketSize * 2)

						try {

							for (bucketIndex in 0 until bucketsCount) {
								val oldBucketStart: Int = bucketIndex * bucketSize
								for (indexInBucket in 0 until bucketSize) {
									val index: Int = oldBucketStart + indexInBucket
									if (!isIndexEmpty(index)) {
										val oldKey: Key = oldTable!!.getKey(index)
										// Pairs are spread again by their hash modulo the new
										// bucket count, so a key with hash 37 moves from bucket 0
										// of 1 to bucket 1 of 2.
										val newBucketStart: Int = abs(getKeyHashCode(oldKey)) % expandedBucketsCount * bucketSize
										var indexInNewBucket = 0
										while (true) {
											if (indexInNewBucket >= bucketSize) throw Overflow.OVERFLOW
											val newIndex: Int = newBucketStart + indexInNewBucket
											if (newTable.isIndexInTableEmpty(newIndex)) {
												newTable.set(newIndex, oldKey, oldTable[index * 2 + 1] as Value?)
												break
											}
											indexInNewBucket++
										}
									}
								}
							}

							val newBucketStart: Int = abs(keyHashCode) % expandedBucketsCount * bucketSize
							var indexInNewBucket = 0
							while (true) {
								if (indexInNewBucket >= bucketSize) throw Overflow.OVERFLOW
								val newIndex: Int = newBucketStart + indexInNewBucket
								if (newTable.isIndexInTableEmpty(newIndex)) {
									newTable.set(newIndex, key, value)
									break
								}
								indexInNewBucket++
							}

						} catch (overflow: Overflow) {
							// The partly filled array is dropped and a larger one is tried; the
							// old table has not been touched.
							continue@expandTable
						}

						// The map switches to the new array only after every pair has been placed
						// in it.
						table = newTable
						return

					}

				}

			}

			// Reached only when the table was empty: it creates one bucket and puts the pair in
			// slot 0.
			val newTable: Array<Any?> = arrayOfNulls(bucketSize * 2)
			newTable[0] = key
			newTable[1] = value
			table = newTable

		}

	}

	/**
	 * Scans every slot, so the cost grows with table size rather than with the number of entries.
	 */
	override val count: Long get() = synchronized(this) {
		var count = 0L
		for (index in 0 until tableLength) if (!isIndexInTableEmpty(index)) count++
		count
	}

	override fun empty () {
		synchronized(this) { table = null }
	}

	/**
	 * Builds a fresh view on each access; contains and forEach read the live table under the same
	 * lock as the map.
	 */
	override val keys: FiniteSet<Key> get() = FiniteSet(
		contains = { key: Key ->
			synchronized(this) {
				try {
					getIndexInHashTableOrThrowNotExists(
						tableLength, bucketSize, getKeyHashCode(key),
						{ index: Int -> isIndexInTableContainsKey(index, key) },
						::isIndexInTableEmpty
					)
					true
				} catch (notExists: NotExists) {
					false
				}
			}
		},
		forEach = { action: Action1<in Key> ->
			forEach(Action1 { keyValuePair: Pair<Key, Value> -> action.run(keyValuePair.first) })
		}
	)

}
