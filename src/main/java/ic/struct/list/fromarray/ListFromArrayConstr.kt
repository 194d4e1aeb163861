package ic.struct.list.fromarray

fun ListFromArray (
		array: LongArray, isArrayImmutable: Boolean
): ListFromInt64Array = ListFromInt64Array(array, isArrayImmutable)

/**
 * Primitive arrays get typed lists, so elements are read without per-item casts.
 */
fun ListFromArray (
		array : DoubleArray, isArrayImmutable: Boolean
): ListFromFloat64Array = ListFromFloat64Array(array, isArrayImmutable)

fun ListFromArray (
		array : FloatArray, isArrayImmutable: Boolean
): ListFromFloat32Array = ListFromFloat32Array(array, isArrayImmutable)


/**
 * Wraps the array without copying it, so later changes to it show through.
 */
fun <Item> ListFromArray (array: Array<out Item>) : ListFromArray<Item> = ListFromArray(array, isArrayImmutable = false)
