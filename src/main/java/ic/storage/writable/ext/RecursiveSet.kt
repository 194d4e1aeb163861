/*
 * Sets a value at a nested key path, creating or reusing a folder for every key except the last
 * one.
 */
package ic.storage.writable.ext

import ic.base.throwables.Break
import ic.storage.writable.WritableStorage
import ic.struct.list.List

fun <Key: Any> WritableStorage<Key>.recursiveSet(path: List<Key>, value: Any?) {
    
    var folder = this
    
    try {
        // An empty path sets nothing.
        repeat(path.length) { index ->
            val key = path[index]
            if (index == path.length - 1)
                folder[key] = value
            else
                folder = folder.createFolderIfNotExists(key)
        }
    } catch (breakThrowable: Break) {}
    
}
