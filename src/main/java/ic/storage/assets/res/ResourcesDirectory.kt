/*
 * Resolves the resources storage object by name once under a lock, falls back to an empty storage,
 * and returns that cached instance on every later read.
 */
package ic.storage.assets.res

import ic.base.reflect.getObjectByNameOrNull
import ic.parallel.sync.Lock
import ic.storage.stringkey.EmptyStringKeyStorage
import ic.storage.stringkey.StringKeyStorage

private var cached: StringKeyStorage? = null

private val lock = Lock()

val resourcesDirectory get() = lock.synchronized {
    if (cached == null) {
        cached = getObjectByNameOrNull("ic.storage.assets.res.ResourcesDirectoryImplementation")
                as StringKeyStorage? ?: EmptyStringKeyStorage()
    }
    cached!!
}
