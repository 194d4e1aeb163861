/*
 * Merges several child storages into one view: its key set is the union of the children's key
 * sets, and a read is served by the first child that contains the key. A value that is itself a
 * storage, such as a folder, comes back as a new merge of that entry across all children.
 */
package ic.storage.distributed

import ic.base.throwables.Break
import ic.base.throwables.NotExists
import ic.base.throwables.Skip
import ic.interfaces.iterable.ext.forEach
import ic.storage.Storage
import ic.struct.list.List
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.array.ArrayEditableList
import ic.struct.sequence.ConvertSequence
import ic.struct.sequence.Sequence
import ic.struct.set.countable.CountableSet
import ic.struct.set.countable.union.UnionCountableSet

internal abstract class MergeStorage <Key: Any>: DistributedStorage<Key>() {
	
	protected abstract fun getChildren(): Sequence<Storage<Key>>
	
	/**
	 * Rebuilt on every call from the current children, and a child whose getKeys throws Skip adds
	 * no keys.
	 */
	override fun getKeys(): CountableSet<Key> {
		val keySets: EditableList<CountableSet<Key>> = ArrayEditableList()
		getChildren().forEach { child ->
			try {
				keySets.add(child.getKeys())
			} catch (skip: Skip) {}
		}
		return UnionCountableSet(keySets)
	}
	
	@Throws(NotExists::class)
	override fun getStorageToReadOrThrowNotExists(key: Key): Storage<Key> {
		var match: Storage<Key>? = null
		// Set together with match, so that a missing key can be told apart from a found one before
		// match is dereferenced.
		var matchFound = false
		getChildren().forEach {
			if (it.containsKey(key)) {
				match = it
				matchFound = true
				// Stops the iteration at the first child containing the key
				throw Break
			}
		}
		if (!matchFound) throw NotExists.NOT_EXISTS
		return match!!
	}
	
	protected open fun implementCreateChildMergeStorage(
		childStorages: Sequence<Storage<Key>>
	): MergeStorage<Key> {
		return MergeStorage(childStorages)
	}
	
	override fun implementGet(key: Key, constructorArgClasses: List<Class<*>>, constructorArgs: List<Any>): Any? {
		val child = super.implementGet(
			key, constructorArgClasses, constructorArgs
		)
		// For example, if children A and B both hold a storage under key x, reading x gives a
		// merge of A's x and B's x, built lazily from getChildren() by calling getOrSkip(x) on
		// each child.
		if (child is Storage<*>) {
			return implementCreateChildMergeStorage(
				childStorages = ConvertSequence(
					sourceSequence = getChildren(),
					convertItem = { it.getOrSkip(key) as Storage<Key> }
				)
			)
		} else {
			return child
		}
	}
	
}
