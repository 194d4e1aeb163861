/*
 * Keeps the home-screen HomeData as JSON in the "home" preference store and offers two ways to
 * read it, which differ only in whether the cache or the server is tried first. A single
 * file-level mutex guards cache writes. In the cache-first path it also guards the whole
 * read-then-fetch sequence, so concurrent callers cannot both fetch and overwrite. Results come
 * back as Result values, and when no cached copy exists the server's error is passed on as Err.
 */
package com.lanvovel.mellevo.io.home

import com.lanvovel.mellevo.model.home.HomeData
import com.lanvovel.mellevo.model.home.ext.fromJsonObject
import com.lanvovel.mellevo.model.home.ext.toJsonObject
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.onSuccess
import com.github.michaelbull.result.orElse
import com.github.michaelbull.result.runCatching
import ic.base.throwables.IoException
import ic.base.throwables.UnableToParseException
import ic.network.http.HttpException
import ic.parallel.mutex.Mutex
import ic.storage.prefs.Prefs
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.parseOrThrow
import ua.mellevo.common.network.error.NotAuthorizedError

/**
 * Shared by all three public functions, and every seize below is paired with a release in a
 * finally block.
 */
private val mutex = Mutex()

private val prefs = Prefs(prefsName = "home")

private fun getCache(): HomeData? {
    return prefs.getStringOrNull("homeData.v4")
        ?.let { jsonString ->
            try {
                JsonObject.parseOrThrow(jsonString)
            } catch (e: UnableToParseException) {
                // Stored text that is not valid JSON is rethrown as the runtime variant, carrying
                // the raw string for diagnosis.
                throw UnableToParseException.Runtime("jsonString: $jsonString")
            }
        }
        ?.let { HomeData.fromJsonObject(it) }
}

private fun setCache(value: HomeData?) {
    // clearHomeDataCache relies on passing null here to empty the stored value.
    prefs.set("homeData.v4", value?.toJsonObject())
}

fun clearHomeDataCache() {
    mutex.seize()
    try {
        setCache(null)
    } finally {
        mutex.release()
    }
}

// Falls back to the server only when there is no cached value
@Throws(NotAuthorizedError::class, IoException::class, HttpException::class, InterruptedException::class)
fun getHomeDataCacheFirst(): Result<HomeData, Throwable> {
    mutex.seize()
    try {
        return runCatching {
            // A missing cache, or one whose JSON fails to parse, becomes an Err, so orElse falls
            // through to the server.
            getCache() ?: throw IllegalArgumentException("cache is null")
        }.orElse {
            getHomeDataFromServer().onSuccess { result ->
                setCache(result)
            }
        }
    } finally {
        mutex.release()
    }
}

// Falls back to the cached value only when the server request fails
@Throws(NotAuthorizedError::class, IoException::class, HttpException::class, InterruptedException::class)
fun getHomeDataServerFirst(): Result<HomeData, Throwable> {
    return getHomeDataFromServer().onSuccess { result ->
        mutex.seize()
        try {
            setCache(result)
        } finally {
            mutex.release()
        }
    }.orElse {
        // The return leaves the function with the server's error when no cache exists; otherwise
        // the cached copy is wrapped as Ok.
        Ok(getCache() ?: return Err(it))
    }
}
