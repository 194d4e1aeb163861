/*
 * Keeps a storage entirely in memory in a hash map. Writes go straight to the map, and folders are
 * nested RamStorage instances stored as ordinary values.
 */
package ic.storage.ram

import ic.base.throwables.AlreadyExists
import ic.storage.writable.BaseWritableStorage
import ic.struct.list.List
import ic.struct.map.editable.EditableMap
import ic.struct.map.editable.hash.HashMap
import ic.struct.set.countable.CountableSet

class RamStorage <Key> : BaseWritableStorage<Key>() {

    private val editableMap: EditableMap<Key, Any?> = HashMap()


    override fun getKeys(): CountableSet<Key> = editableMap.getKeys()


    override fun implementGet (
        key: Key,

        constructorArgClasses: List<Class<*>>,
        constructorArgs: List<Any?>
    ): Any? {

        // The constructor arguments are ignored, and a key that was never set, or was set to null,
        // reads as null.
        return editableMap[key]

    }


    override fun set (key: Key, value: Any?) = editableMap.set(key, value)


    /**
     * A key that already holds a value throws AlreadyExists; otherwise a fresh folder is stored
     * under it.
     */
    @Throws(AlreadyExists::class)
    override fun createFolderOrThrowAlreadyExists(key: Key) =

        if (editableMap[key] != null) throw AlreadyExists.ALREADY_EXISTS
        else RamStorage<Key>()
        .also { set(key, it) }

}
