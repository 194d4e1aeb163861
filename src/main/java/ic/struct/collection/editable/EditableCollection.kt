/*
 * Contract for editable collections. Implementers supply the OrThrow operations and removeAll. The
 * plain variants call them and turn the checked Empty or NotExists into the Runtime form, keeping
 * the original as its cause. copy gathers the items through forEach into a new editable list.
 */
package ic.struct.collection.editable

import ic.base.throwables.Empty
import ic.base.throwables.NotExists
import ic.interfaces.adder.Adder
import ic.interfaces.condition.Condition1
import ic.interfaces.emptiable.Emptiable
import ic.interfaces.getter.getter1.Getter1
import ic.interfaces.iterable.ext.forEach
import ic.struct.collection.Collection
import ic.struct.list.editable.fromjlist.EditableListFromJavaList

import java.util.ArrayList

interface EditableCollection<Item>: Collection<Item>, Adder<Item>, Emptiable {

	@Throws(Empty::class) fun getRandomAndRemoveOrThrowEmpty(): Item

	/**
	 * Use this where emptiness would be a bug; callers expecting an empty collection should catch
	 * Empty from the OrThrow variant instead.
	 */
	fun getRandomAndRemove(): Item {
		try {
			return getRandomAndRemoveOrThrowEmpty()
		} catch (e: Empty) {
			throw Empty.Runtime(e)
		}
	}

	@Throws(NotExists::class) fun removeOneOrThrowNotExists(predicate: Condition1<Item>)

	fun removeOne(predicate: Condition1<Item>) {
		try {
			removeOneOrThrowNotExists(predicate)
		} catch (e: NotExists) {
			throw NotExists.Runtime(e)
		}
	}

	/**
	 * The result is a separate ArrayList, so later adds or removals on either side don't affect
	 * the other. The items themselves are the same references, not clones.
	 */
	fun copy(): EditableCollection<Item> {
		val javaList = ArrayList<Item>()
		forEach { javaList.add(it) }
		return EditableListFromJavaList(javaList)
	}

	fun removeAll(predicate: Condition1<Item>)

	@Throws(NotExists::class) fun replaceOneOrThrowNotExists(predicate: Condition1<Item>, replacer: Getter1<Item,Item>)

	/**
	 * Like removeOne, this fails with NotExists.Runtime when no item matches the predicate.
	 */
	fun replaceOne(predicate: Condition1<Item>, replacer: Getter1<Item,Item>) {
		try { replaceOneOrThrowNotExists(predicate, replacer) }
		catch (e: NotExists) { throw NotExists.Runtime(e) }
	}

}
