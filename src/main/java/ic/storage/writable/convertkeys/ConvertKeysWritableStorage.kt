/*
 * Presents a writable storage under translated keys. Every write converts its key with
 * convertKeyBack before passing it on to sourceStorage.
 */
package ic.storage.writable.convertkeys

import ic.annotations.Narrowing
import ic.base.throwables.AlreadyExists
import ic.storage.Storage
import ic.storage.convertkeys.ConvertKeysStorage
import ic.storage.writable.WritableStorage

abstract class ConvertKeysWritableStorage <Key: Any, SourceKey: Any>:
    ConvertKeysStorage <Key, SourceKey>(),
    WritableStorage <Key>
{
    
    
    override fun set(key: Key, value: Any?) {
        // The isFolder flag is true when the value is itself a Storage, so convertKeyBack can map
        // folders and plain values differently.
        sourceStorage[convertKeyBack(key, value is Storage)] = value
    }
    
    @Throws(AlreadyExists::class)
    override fun createFolderOrThrowAlreadyExists(key: Key): WritableStorage<Key> {
        val sourceFolder = sourceStorage.createFolderOrThrowAlreadyExists(convertKeyBack(key, true))
        // The folder view reuses this instance's conversions in both directions, so nested keys
        // translate the same way at every level.
        return object : ConvertKeysWritableStorage<Key, SourceKey>() {
            override val sourceStorage: WritableStorage<SourceKey> get() = sourceFolder
            override fun convertKey(sourceKey: SourceKey) =
                this@ConvertKeysWritableStorage.convertKey(sourceKey)
            override fun convertKeyBack(key: Key, isFolder: Boolean) =
                this@ConvertKeysWritableStorage.convertKeyBack(key, isFolder)
        }
    }
    
    
    @Narrowing
    protected abstract override val sourceStorage: WritableStorage<SourceKey>
    
}
