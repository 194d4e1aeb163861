package ic.struct.set.editable.default_.impl

/**
 * The grid holds bucketsCount * bucketSize slots, so 8 * 8 = 64 initially.
 */
internal const val initialBucketsCount = 8
internal const val bucketSize = 8
