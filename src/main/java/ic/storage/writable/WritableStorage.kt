/*
 * Defines storage that can be written, with folder creation built on the single abstract
 * createFolderOrThrowAlreadyExists. Removal is done by writing null.
 */
package ic.storage.writable

import ic.annotations.ToOverride
import ic.base.throwables.AlreadyExists
import ic.base.throwables.NotExists
import ic.interfaces.emptiable.Emptiable
import ic.interfaces.iterable.ext.forEach
import ic.interfaces.remover.Remover1
import ic.storage.Storage
import ic.struct.map.editable.untyped.UntypedEditableMap

interface WritableStorage<Key> : Storage<Key>, UntypedEditableMap<Key>, Remover1<Key>, Emptiable {


    fun createFolder(key: Key): WritableStorage<Key> {

        try {

            return createFolderOrThrowAlreadyExists(key)

        } catch (exists: AlreadyExists) {

            // Wraps the checked AlreadyExists in a runtime exception, so callers of createFolder
            // need not declare it.
            throw AlreadyExists.Runtime(exists)

        }

    }


    fun createFolderIfNotExists(key: Key): WritableStorage<Key> {

        return try {

            // On AlreadyExists, whatever is already stored under the key is returned as the
            // folder.
            createFolderOrThrowAlreadyExists(key)

        } catch (exists: AlreadyExists) {

            get(key)

        }

    }


    /**
     * @throws AlreadyExists
     * */
    @Throws(AlreadyExists::class)
    fun createFolderOrThrowAlreadyExists(key: Key): WritableStorage<Key>


    /**
     * Removes keys one by one through remove, so implementations that override removal also change
     * how emptying works.
     */
    @ToOverride override fun empty() { getKeys().forEach { key -> remove(key) } }


    @Throws(NotExists::class)
    @ToOverride override fun removeOrThrowNotExists(key: Key) {

        // A key that is absent throws; otherwise removing a key means setting its value to null.
        if (!containsKey(key)) throw NotExists.NOT_EXISTS

        set(key, value = null)

    }


}
