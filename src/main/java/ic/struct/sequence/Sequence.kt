/*
 * A collection read through iterators, each made fresh by newIterator.
 */
package ic.struct.sequence

import ic.ifaces.iterator.Iterator
import ic.struct.collection.Collection

interface Sequence<out Item> : Collection<Item> {

	fun newIterator(): Iterator<Item>

}
