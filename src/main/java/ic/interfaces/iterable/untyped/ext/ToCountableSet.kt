/*
 * Converts every item into a HashSet, so converted values that are equal collapse into one.
 * Conversions that throw Skip are left out, and the set is wrapped as a CountableSet.
 */
package ic.interfaces.iterable.untyped.ext

import ic.base.throwables.Skip
import ic.interfaces.iterable.untyped.UntypedIterable
import ic.struct.set.countable.CountableSet

import java.util.HashSet

fun <Item, NewItem> UntypedIterable.toCountableSet (convertItem: (Item) -> NewItem): CountableSet<NewItem> {
	val set = HashSet<NewItem>()
	forEach<Item> { item -> try {
		set += convertItem(item)
	} catch (skip: Skip) {}}
	return CountableSet.FromJavaSet(set)
}
