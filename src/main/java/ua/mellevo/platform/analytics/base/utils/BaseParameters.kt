/*
 * Keeps a map of parameters meant for every event, with each read and write done under one
 * coroutine Mutex so concurrent callers never interleave. getBaseParams hands out a copy, so later
 * changes leave an already returned map unchanged.
 */
package ua.mellevo.platform.analytics.base.utils

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Base parameters that are unnecessary to pass
 * on each [ua.mellevo.platform.analytics.base.AnalyticsTracker.trackEvent].
 * Access is guarded by a mutex.
 **/
class BaseParameters {

    private val baseParams: MutableMap<String, Any> = HashMap()
    private val mutex = Mutex()

    suspend fun addBaseParams(params: HashMap<String, Any?>) {
        mutex.withLock {
            // The cast is unchecked, so null values in params are stored as given; existing keys
            // are overwritten.
            @Suppress("UNCHECKED_CAST")
            baseParams.putAll(params as HashMap<String, Any>)
        }
    }

    suspend fun removeBaseParams(params: HashMap<String, Any?>) {
        mutex.withLock {
            // Only the keys of params matter; their values and absent keys are ignored.
            params.forEach { param ->
                baseParams.remove(param.key)
            }
        }
    }

    suspend fun addBaseParam(key: String, value: Any) {
        mutex.withLock {
            baseParams[key] = value
        }
    }

    suspend fun removeBaseParam(key: String) {
        mutex.withLock {
            baseParams.remove(key)
        }
    }

    suspend fun getBaseParams(): Map<String, Any> {
        mutex.withLock {
            return baseParams.toMap()
        }
    }
}
