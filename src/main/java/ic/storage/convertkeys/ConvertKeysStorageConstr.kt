/*
 * Builds a ConvertKeysStorage from three lambdas, so callers need not declare a subclass.
 */
package ic.storage.convertkeys

import ic.storage.Storage

internal fun <Key: Any, SourceKey: Any> ConvertKeysStorage(
	getSourceStorage: () -> Storage<SourceKey>,
	convertKey: (SourceKey, Boolean) -> Key,
	convertKeyBack: (Key, Boolean) -> SourceKey
): ConvertKeysStorage<Key, SourceKey> {
	return object : ConvertKeysStorage<Key, SourceKey>() {
		/**
		 * The lambda is called on every access, so the source storage can be swapped or created
		 * lazily by the caller.
		 */
		override fun getSourceStorage(): Storage<SourceKey> {
			return getSourceStorage.invoke()
		}
		override fun convertKey(key: SourceKey, isFolder: Boolean): Key {
			return convertKey.invoke(key, isFolder)
		}
		override fun convertKeyBack(key: Key, isFolder: Boolean): SourceKey {
			return convertKeyBack.invoke(key, isFolder)
		}
	}
}
