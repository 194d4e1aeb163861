package ic.base.kcollections

/**
 * **Not null** array can't be created because of Java erasure, only Array-of-nulls or null can be created.
 *
 * So there is <Item : Any>.
 */
inline fun <reified Item : Any> Iterable<Item>.toArray () : Array<out Item> {
	// toList makes any Iterable a Collection. The zero-length reified seed makes toArray allocate
	// an Item-typed array of exact size.
	return (toList() as java.util.Collection<Item>).toArray(arrayOfNulls<Item>(0)) as Array<Item>
}

/**
 * **Not null** array can't be created because of Java erasure, only Array-of-nulls or null can be created.
 *
 * So there is <Item : Any>.
 */
inline fun <reified Item : Any> Collection<Item>.toArray () : Array<out Item> {
	// The seed's runtime type is Item, so the unchecked cast holds for non-null items.
	return (this as java.util.Collection<Item>).toArray(arrayOfNulls<Item>(0)) as Array<Item>
}
