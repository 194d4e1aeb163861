/*
 * Concatenation operators that build a new ListFromArray sized to the combined length and fill it
 * index by index.
 */
package ic.struct.list.ext

import ic.ifaces.hascount.HasCount
import ic.struct.list.List
import ic.struct.list.fromarray.ListFromArray

operator fun <Item, Item1 : Item, Item2 : Item>

	List<Item1>.plus (
		other: List<Item2>
)

	: List<Item>
{

	// When other is empty, this is returned unchanged, with no copy.
	if ((other as HasCount).count == 0L) return this
	if ((other as HasCount).count == 0L) return other

	val thisLength = length
	val otherLength = other.length

	// An index i below thisLength reads from this, and the rest read from other at i - thisLength.
	// With lengths 2 and 3, i = 3 reads other[1].
	return ListFromArray<Item>(
		Array<Any?>((thisLength + otherLength).toInt()) {
			index -> index.toLong().let { i ->
				if (i < thisLength) this[i] else other[i - thisLength]
			}
		},
		true
	) as List<Item>

}

operator fun <Item> List<Item>.plus (item: Item) : List<Item> {

	val thisLength = length
	val resultLength = thisLength.inc()

	return ListFromArray<Item>(
		Array<Any?>(resultLength.toInt()) {
			index -> index.toLong().let { i ->
				if (i < thisLength) get(i) else item
			}
		},
		true
	) as List<Item>

}
