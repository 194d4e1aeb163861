/*
 * A function object that appends each converted item to a Java ArrayList, leaving out items whose
 * conversion throws Skip.
 */
package ic.interfaces.iterable

import ic.base.throwables.Skip

class ToJavaListSkipAdder<Item, NewItem> (
	private val javaList: ArrayList<NewItem>,
	private val convertItem: (Item) -> NewItem
) : (Item) -> Unit {
	override fun invoke (argument: Item) {
		try {
			javaList += convertItem(argument)
		} catch (skip: Skip) {}
	}
}
