/*
 * Keeps a two-way link between keys and values over storage hooks that subclasses supply. get
 * reads through implementGetValue and records which key each value came from, while getKey
 * reverses that lookup and generates and stores a key when none is recorded. Removal by key or by
 * value clears both the stored value and the recorded link. FromStorage backs the hooks with a
 * writable storage and exposes only the keys the generator recognizes.
 */
package ic.struct.map.mapper

import ic.base.throwables.NotExists
import ic.base.throwables.Skip
import ic.interfaces.getter.Getter
import ic.interfaces.iterable.ext.copyConvert
import ic.interfaces.iterable.ext.forEach
import ic.interfaces.remover.Remover1
import ic.storage.writable.WritableStorage
import ic.struct.collection.Collection
import ic.struct.list.fromjlist.ListFromJavaList
import ic.struct.map.BaseMap
import ic.struct.map.ephemeral.EphemeralKeysMap
import ic.struct.map.mapper.keygen.KeyGenerator
import ic.struct.set.countable.CountableSet
import ic.struct.value.ephemeral.Weak

abstract class Mapper <Key, Value> : BaseMap<Key, Value>(), Remover1<Key> {


	/**
	 * Reverse index from value to key, filled only by get and getKey, so removal by value finds
	 * only values recorded here.
	 */
	private val keysByValue = EphemeralKeysMap<Value, Key>(::Weak)

	abstract val keys: CountableSet<Key>

	protected abstract val keyGenerator: KeyGenerator<Key, in Value>

	protected abstract fun implementGetValue(key: Key): Value?

	protected abstract fun implementSetValue(key: Key, value: Value?)

	final override fun get(key: Key): Value {
		// A null from the hook is treated as an absent key.
		val value = implementGetValue(key) ?: throw NotExists.Runtime("key: $key")
		keysByValue[value] = key
		return value
	}

	@get:Synchronized
	val values: Collection<Value>
		get() = keys.copyConvert {get(it)}

	@Synchronized
	fun getKey(value: Value): Key {
		// The getter runs only when no key is recorded for the value: it generates a key and
		// writes the value under it.
		return keysByValue.createIfNull(value, object : Getter<Key> {
			override fun get(): Key {
				val key = keyGenerator.generateKey(value)
				implementSetValue(key, value)
				return key
			}
		})
	}

	//<editor-fold desc="Remover1 contract">

	@Throws(NotExists::class)
	override fun removeOrThrowNotExists(key: Key) {
		// The key set is checked first, so a key outside it fails even if storage holds a value
		// for it.
		if (!keys.contains(key)) throw NotExists.NOT_EXISTS
		val value = implementGetValue(key)
		implementSetValue(key, null)
		// The reverse link is cleared only when a value was stored under the key.
		if (value != null) keysByValue[value] = null
	}

	//</editor-fold>

	//<editor-fold desc="Custom non-interface methods">

	@Throws(NotExists::class)
	fun removeValueOrThrowNotExists(value: Value) {
		val key = keysByValue.getOrThrowNotExists(value)
		implementSetValue(key, null)
		keysByValue[value] = null
	}

	fun removeValue(value: Value) {
		try {
			removeValueOrThrowNotExists(value)
		} catch (notExists: NotExists) {
			throw NotExists.Runtime(notExists)
		}
	}

	fun removeValueIfExists(value: Value) {
		try {
			removeValueOrThrowNotExists(value)
		} catch (notExists: NotExists) {}
	}

	//</editor-fold>

	abstract class FromStorage <Key, Value> : Mapper<Key, Value>() {


		// Only the storage keys recognized by the key generator
		@get:Synchronized
		override val keys: CountableSet<Key>
			get() {
				val keys = storage.keys
				val keysOfValuesAddedFromSomewhereElse = ArrayList<Key>()
				keys.forEach {
					try {
						// A key for which the generator throws Skip is left out.
						if (keyGenerator.isKeyGenerated(it)) keysOfValuesAddedFromSomewhereElse.add(it)
					} catch (skip: Skip) {}
				}
				return ListFromJavaList(keysOfValuesAddedFromSomewhereElse).toCountableSet()
			}

		//<editor-fold desc="Abstract members">

		protected abstract val storage: WritableStorage<Key>

		//</editor-fold>

		@Synchronized
		override fun implementGetValue(key: Key): Value? = storage[key]

		@Synchronized
		override fun implementSetValue(key: Key, value: Value?) {
			storage[key] = value
		}


	}


}
