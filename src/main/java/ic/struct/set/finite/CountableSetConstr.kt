/*
 * Offers FiniteSet factory functions. The no-argument form returns the shared empty set. The
 * vararg and Iterable forms copy items into a DefaultEditableSet and drop duplicates. Another form
 * adds one computed item. The callback form wraps two lambdas without storing any items.
 */
package ic.struct.set.finite

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.base.escape.skippable.Skip
import ic.ifaces.action.action1.Action1
import ic.struct.set.editable.default_.DefaultEditableSet
import ic.struct.set.finite.empty.EmptyFiniteSet

@Suppress("NOTHING_TO_INLINE", "FunctionName")
inline fun <Item> FiniteSet (): FiniteSet<Item> {
	@Suppress("UNCHECKED_CAST")
	return EmptyFiniteSet as FiniteSet<Item>
}

fun <Item: Any> FiniteSet (vararg items: Item): FiniteSet<Item> {
	val set = DefaultEditableSet<Item>()
	// addIfNotExists lets repeated arguments such as ("a", "a") collapse to one item instead of
	// failing.
	for (item in items) set.addIfNotExists(item = item)
	return set
}

fun <Item: Any> FiniteSet (getItem1: () -> Item): FiniteSet<Item> {
	val set = DefaultEditableSet<Item>()
	// If getItem1 throws Skip, the set is returned empty and the Skip is recorded.
	try {
		set.add(getItem1())
	} catch (skip: Skip) {
		Firebase.crashlytics.recordException(skip)
	}
	return set
}

fun <Item: Any> FiniteSet (items: Iterable<Item>): FiniteSet<Item> {
	val set = DefaultEditableSet<Item>()
	for (it in items) set.addIfNotExists(it)
	return set
}

inline fun <Item> FiniteSet (
	crossinline contains: (item: Item) -> Boolean,
	crossinline forEach: (Action1<Item>) -> Unit
): FiniteSet<Item> {
	// Every contains or forEach call re-invokes the given lambdas, so results follow whatever they
	// read.
	return object: BaseFiniteSet<Item>() {

		override fun contains (item: Item): Boolean = contains.invoke(item)

		override fun forEach (action: Action1<Item>) = forEach.invoke(action)
	}
}
