/*
 * Caches a writable storage in memory and writes changes back to it in the background. set updates
 * the key and value caches under the instance lock and queues the key. It then starts a writer
 * thread unless one is already running. The writer drains the queue one key at a time and reads
 * the newest cached value for each key. implementGet answers from the value cache and loads from
 * sourceStorage only on a miss, and only for keys held in keysCache.
 */
package ic.storage.writable.cache

import ic.base.throwables.AlreadyExists
import ic.base.throwables.Break
import ic.parallel.thread.Thread
import ic.storage.writable.BaseWritableStorage
import ic.storage.writable.WritableStorage
import ic.struct.list.List
import ic.struct.map.ephemeral.EphemeralValuesMap
import ic.struct.set.countable.CountableSet
import ic.struct.value.ephemeral.Soft

abstract class CacheWritableStorage <Key: Any>: BaseWritableStorage<Key>() {
    
    
    /**
     * True while a writer thread is draining keysToWrite. It is set and cleared only under the
     * instance lock, so at most one writer runs at a time.
     */
    private var writing = false
    
    
    /**
     * Holds the keys set through this instance with a non-null value, and getKeys and implementGet
     * consult only this set.
     */
    private val keysCache = HashSet<Key>()
    private val valuesCache = EphemeralValuesMap<Key, Any?> { Soft(it) }
    private val keysToWrite = HashSet<Key>()
    
    
    override fun getKeys(): CountableSet<Key> {
        val keys = ic.struct.set.editable.hash.HashSet<Key>()
        synchronized(this) {
            for (key in keysCache) keys.add(key)
        }
        return keys
    }
    
    
    override fun implementGet(key: Key, constructorArgClasses: List<Class<*>>, constructorArgs: List<Any?>): Any? {
        synchronized(this) {
            // A key never set here, or last set to null, reads as null without touching
            // sourceStorage.
            if (!keysCache.contains(key)) return null
            return if (!valuesCache.containsKey(key)) {
                val value = sourceStorage.get<Any?>(key, constructorArgClasses, constructorArgs)
                valuesCache[key] = value
                value
            } else {
                valuesCache[key]
            }
        }
    }
    
    
    override fun set(key: Key, value: Any?) {
        synchronized(this) {
            if (value == null) keysCache.remove(key) else keysCache.add(key)
            valuesCache[key] = value
            // A queued key is not queued twice. The writer reads the value only when it dequeues
            // the key, so set(a, 1) then set(a, 2) before that happens produces one write of 2.
            if (keysToWrite.contains(key)) return
            keysToWrite.add(key)
            if (writing) return
            writing = true
            // Writes pending keys to the source storage until none are left
            object : Thread() {
                override fun toDoInBackground() {
                    try {
                        while (true) {
                            val nextKey = synchronized(this@CacheWritableStorage) {
                                if (keysToWrite.isEmpty()) {
                                    writing = false
                                    throw Break
                                }
                                val firstKey = keysToWrite.first()
                                keysToWrite.remove(firstKey)
                                firstKey
                            }
                            // This runs outside the lock so that a slow source write does not
                            // block set or get.
                            sourceStorage[nextKey] = valuesCache[nextKey]
                        }
                    } catch (breakThrowable: Break) {}
                }
            }.startNonBlockingOrThrowNotNeeded()
        }
    }
    
    protected abstract val sourceStorage: WritableStorage<Key>
    
    @Throws(AlreadyExists::class)
    override fun createFolderOrThrowAlreadyExists(key: Key) =
        object : CacheWritableStorage<Key>() {
            override val sourceStorage: WritableStorage<Key> =
                this@CacheWritableStorage.sourceStorage.createFolderOrThrowAlreadyExists(key)
        }
    
}
