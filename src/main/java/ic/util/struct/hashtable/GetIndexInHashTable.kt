package ic.util.struct.hashtable

import ic.base.throwables.NotExists
import ic.math.abs

/**
 * Finds the slot of a key in a hash table of buckets: the key can only be in bucket
 * abs(hashCode) % bucketsCount, so only that bucket's slots are looked at. Throws NotExists when no
 * slot of it holds the key, or when the table is empty.
 */
@Throws(NotExists::class)
inline fun getIndexInHashTableOrThrowNotExists (
	tableLength: Int,
	bucketSize: Int,
	hashCode: Int,
	isIndexContainsKey: (index: Int) -> Boolean,
	isIndexEmpty: (index: Int) -> Boolean
) : Int {
	if (tableLength == 0) throw NotExists.NOT_EXISTS
	val bucketsCount = tableLength / bucketSize
	val bucketStart = abs(hashCode) % bucketsCount * bucketSize
	for (indexInBucket in 0 until bucketSize) {
		val index = bucketStart + indexInBucket
		if (!isIndexEmpty(index) && isIndexContainsKey(index)) return index
	}
	throw NotExists.NOT_EXISTS
}
