/*
 * Wraps a writable storage so that values read or written through it stay linked to the source.
 * Nested folders come back wrapped the same way, and Changeable values are written back to their
 * source key each time they report a change. The watched map holds the one value per key whose
 * changes are still written back, so the listener of a replaced value stops writing.
 */
package ic.storage.binding

import ic.base.throwables.AlreadyExists
import ic.interfaces.changeable.Changeable
import ic.storage.Storage
import ic.storage.writable.BaseWritableStorage
import ic.storage.writable.WritableStorage
import ic.struct.list.List
import ic.struct.set.countable.CountableSet

class BindingStorage<Key>(private val sourceStorage: WritableStorage<Key>) : BaseWritableStorage<Key>() {

    override val keys: CountableSet<Key> get() = sourceStorage.keys

    private val watched = HashMap<Key, Any?>()

    override fun implementGet(
            key: Key,
            constructorArgClasses: List<Class<*>>,
            constructorArgs: List<Any?>
    ) : Any? {
        val s = sourceStorage
        val gotten = s.get<Any?>(key, constructorArgClasses, constructorArgs)
        if (gotten == null) return null
        if (gotten is Storage<*>) return BindingStorage(gotten as WritableStorage<Key>)
        // Write the value back to the source whenever it changes
        if (gotten is Changeable && watched[key] !== gotten) {
            watched[key] = gotten
            // The identity check keeps listeners of values that are no longer current for this key
            // from writing.
            gotten.onChangedEvent watch { if (watched[key] === gotten) s[key] = gotten }
        }
        return gotten
    }

    override fun getAsInt64(key: Key): Long {
        return sourceStorage.getAsInt64(key)
    }

    override fun getAsInt64OrNull(key: Key): Long? {
        return sourceStorage.getAsInt64OrNull(key)
    }

    override fun set(key: Key, value: Any?) {
        val s = sourceStorage
        // Storing a non-Changeable value drops the key from watched, so any earlier value's
        // listener stops writing back.
        if (value !is Changeable) watched.remove(key)
        else if (watched[key] !== value) {
            watched[key] = value
            value.onChangedEvent watch { if (watched[key] === value) s[key] = value }
        }
        s[key] = value
    }

    @Throws(AlreadyExists::class)
    override fun createFolderOrThrowAlreadyExists(key: Key): WritableStorage<Key> {
        return BindingStorage(sourceStorage.createFolderOrThrowAlreadyExists(key))
    }

}
