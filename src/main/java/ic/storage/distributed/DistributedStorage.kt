/*
 * Reads a key by asking the subclass which storage should serve it and forwarding the read there.
 */
package ic.storage.distributed

import ic.base.throwables.NotExists
import ic.storage.BaseStorage
import ic.storage.Storage
import ic.struct.list.List

/**
 * This storage distributes items among a number of other storages.
 */
internal abstract class DistributedStorage <Key: Any>: BaseStorage<Key>() {
	
	@Throws(NotExists::class)
	abstract fun getStorageToReadOrThrowNotExists(key: Key): Storage<Key>
	
	/**
	 * When getStorageToReadOrThrowNotExists finds no storage for the key, the read returns null
	 * instead of throwing.
	 */
	override fun implementGet(key: Key, constructorArgClasses: List<Class<*>>, constructorArgs: List<Any>): Any? {
		val storage = try {
			getStorageToReadOrThrowNotExists(key)
		} catch (e: NotExists) {
			return null
		}
		return storage.get(key, constructorArgClasses, constructorArgs)
	}
	
}
