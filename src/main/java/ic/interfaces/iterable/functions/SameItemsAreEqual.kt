package ic.interfaces.iterable.functions

/**
 * Compares with Kotlin ==, which handles null, so null matches only null.
 */
val SameItemsAreEqual: (Any?, Any?) -> Boolean = { aItem, bItem ->
	aItem == bItem
}
