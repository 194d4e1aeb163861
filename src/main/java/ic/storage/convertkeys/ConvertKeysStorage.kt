/*
 * Presents a source storage under a different key type, mapping keys both ways through the
 * subclass's convertKey and convertKeyBack, each told whether the key names a folder. Reads and
 * the key set both resolve through the source: a key is accepted only when its back-converted form
 * exists in the source with the matching folder flag. Skip or NotExists from the conversions or
 * the source count as the key being absent.
 */
package ic.storage.convertkeys

import ic.base.throwables.NotExists
import ic.base.throwables.Skip
import ic.storage.BaseStorage
import ic.storage.Storage
import ic.struct.list.List
import ic.struct.set.countable.ConvertCountableSet
import ic.struct.set.countable.CountableSet

abstract class ConvertKeysStorage <Key: Any, SourceKey: Any>:
	BaseStorage<Key>()
{
	
	protected abstract fun getSourceStorage(): Storage<SourceKey>
	
	protected abstract fun convertKey(key: SourceKey, isFolder: Boolean): Key
	
	protected abstract fun convertKeyBack(key: Key, isFolder: Boolean): SourceKey
	
	/**
	 * Tries the non-folder mapping first and accepts it only if the source reports that key as a
	 * non-folder, then tries the folder mapping and accepts it only if the source reports a
	 * folder. For example, if key k maps to s as a non-folder but the source holds s as a folder,
	 * the first attempt is rejected and k resolves only if its folder mapping exists as a folder.
	 * When neither attempt passes, NotExists is thrown.
	 */
	@Throws(NotExists::class)
	private fun convertKeyBack(key: Key): SourceKey {
		run nonexistent@ {
			val sourceKey = try {
				convertKeyBack(key, false)
			} catch (skip: Skip) {
				return@nonexistent
			} catch (e: NotExists) {
				return@nonexistent
			}
			val isFolder = try {
				getSourceStorage().isFolderOrThrowNotExists(sourceKey)
			} catch (skip: Skip) {
				return@nonexistent
			} catch (e: NotExists) {
				return@nonexistent
			}
			if (isFolder) {
				return@nonexistent
			} else {
				return sourceKey
			}
		}
		run nonexistent@ {
			val sourceKey = try {
				convertKeyBack(key, true)
			} catch (skip: Skip) {
				return@nonexistent
			} catch (e: NotExists) {
				return@nonexistent
			}
			val isFolder = try {
				getSourceStorage().isFolderOrThrowNotExists(sourceKey)
			} catch (skip: Skip) {
				return@nonexistent
			} catch (e: NotExists) {
				return@nonexistent
			}
			if (isFolder) {
				return sourceKey
			} else {
				return@nonexistent
			}
		}
		throw NotExists.NOT_EXISTS
	}
	
	/**
	 * Built over the source's key set each time it is read, so the converted keys follow changes
	 * in the source.
	 */
	private val keys = object : ConvertCountableSet<Key, SourceKey>() {
		override fun getSourceCountableSet(): CountableSet<SourceKey> {
			return getSourceStorage().getKeys()
		}
		@Throws(Skip::class)
		override fun convertItem(sourceItem: SourceKey): Key {
			// A source key that no longer exists is left out of the converted set instead of
			// failing.
			val sourceItemIsFolder = try {
				getSourceStorage().isFolderOrThrowNotExists(sourceItem)
			} catch (nonexistent: NotExists) {
				throw Skip
			}
			return convertKey(key = sourceItem, isFolder = sourceItemIsFolder)
		}
		@Throws(Skip::class)
		override fun convertItemBack(item: Key): SourceKey {
			return try {
				convertKeyBack(item)
			} catch (exception: NotExists) {
				throw Skip
			}
		}
	}
	
	override fun getKeys(): ConvertCountableSet<Key, SourceKey> {
		return keys
	}
	
	/**
	 * A key with no valid source counterpart reads as null, just like a missing key.
	 */
	override fun implementGet(key: Key, constructorArgClasses: List<Class<*>>, constructorArgs: List<Any>): Any? {
		val sourceStorage = getSourceStorage()
		val sourceKey = try {
			convertKeyBack(key)
		} catch (e: NotExists) {
			return null
		}
		return sourceStorage.get(key = sourceKey, constructorArgClasses, constructorArgs)
	}
	
}
