package ic.interfaces.iterable.untyped

import ic.interfaces.iterable.Iterable

/**
 * A sorted copy: an item goes before another when isABeforeB says so; items it does not order keep
 * their order.
 */
fun <Item> UntypedIterable.copySort (isABeforeB: (a: Item, b: Item) -> Boolean) : Iterable<Item> {
	val javaList = ArrayList<Item>()
	forEach<Item> { javaList.add(it) }
	javaList.sortWith { a, b ->
		when {
			isABeforeB(a, b) -> -1
			isABeforeB(b, a) -> 1
			else -> 0
		}
	}
	return Iterable.FromJavaIterable(javaList)
}
