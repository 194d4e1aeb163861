/*
 * A bucket holds 16 array slots, so 8 key-value pairs.
 */
package ic.struct.map.editable.default_.impl

internal const val bucketSize = 16
internal const val initialBucketsCount = 8
internal const val pairSize = 2
internal const val pairsInBucketCount = bucketSize / pairSize
