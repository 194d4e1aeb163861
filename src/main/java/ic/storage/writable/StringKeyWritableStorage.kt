/*
 * Narrows the folder-creating methods to string-key storages by calling the WritableStorage
 * defaults and casting the result. Every createFolderOrThrowAlreadyExists here must therefore
 * return a StringKeyWritableStorage.
 */
package ic.storage.writable

import ic.storage.stringkey.StringKeyStorage

interface StringKeyWritableStorage : WritableStorage<String>, StringKeyStorage {


    override fun createFolder(key: String): StringKeyWritableStorage {

        return super<WritableStorage>.createFolder(key) as StringKeyWritableStorage

    }


    override fun createFolderIfNotExists(key: String): StringKeyWritableStorage {

        return super<WritableStorage>.createFolderIfNotExists(key) as StringKeyWritableStorage

    }


}
