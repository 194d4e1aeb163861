package ic.android.graphics.bitmap.fromurl.job.impl

import ic.stream.sequence.ext.toByteArray
import android.graphics.Bitmap

import ic.android.graphics.bitmap.copyResize
import ic.android.graphics.bitmap.pngToBitmapOrThrowUnableToParse
import ic.android.graphics.bitmap.toPng
import ic.android.storage.privatefiles.privateFilesStorage
import ic.base.throwables.UnableToParse
import ic.graphics.image.ResizeMode
import ic.interfaces.iterable.ext.forEach
import ic.storage.fs.Directory
import ic.stream.sequence.ByteSequence
import ic.util.cache.Cache
import ic.util.time.Time
import ic.util.time.duration.Duration

/**
 * Disk cache of bitmaps stored as PNG, keyed by URL plus resize mode. Public operations
 * synchronize on this object, so cleanup and reads never overlap.
 */
object StorageCache : Cache<CacheKey, Bitmap> {

    /**
     * 96 hours: cleanup deletes files older than this, whatever expireDurationMs callers pass to
     * get.
     */
    private val bitmapsExpireDuration = Duration.ms(96L * 60 * 60 * 1000)

    /**
     * The storage scan runs at most once per hour.
     */
    private val cleanTimeMinPeriod = Duration.ms(1L * 60 * 60 * 1000)

    private val storage: Directory =
        privateFilesStorage.createFolderIfNotExists("ic.android.graphics.bitmap.loadedFromUrl")

    /**
     * Starting at the epoch makes the first get or set run a cleanup.
     */
    private var lastCleanTime = Time.EPOCH_START

    private fun getStorageKey(urlString: String, resizeMode: ResizeMode): String {
        // The URL, a dot, then the resize mode's string form, so each mode of one URL gets its own
        // file.
        return (urlString + '.' + resizeMode)
    }

    private fun cleanUpCacheIfNeeded() {
        if ((Duration.ms(Time(System.currentTimeMillis()).epochMs - lastCleanTime.epochMs).ms < cleanTimeMinPeriod.ms)) {
            return
        }

        storage.keys.forEach { key ->
            val lastModifiedTime = storage.getLastModifiedTimeOrNull(key)
            // A file with no modified time counts as time 0, so it is always treated as expired
            // and removed.
            if (Duration.ms(Time(System.currentTimeMillis()).epochMs - (lastModifiedTime?.epochMs ?: 0L)).ms > bitmapsExpireDuration.ms) {
                storage.remove(key)
            }
        }

        lastCleanTime = Time(System.currentTimeMillis())
    }

    override fun get(key: CacheKey, expireDurationMs: Long): Bitmap? {
        return synchronized(this) {
            cleanUpCacheIfNeeded()

            // On a miss for a resized mode, the stored original is resized and saved under that
            // mode, so the next call hits directly.
            implementGet(key, expireDurationMs, key.resizeMode) ?: if (
                (key.resizeMode == ResizeMode.LeaveAsIs)
            ) return null else {
                val bitmap = implementGet(key, expireDurationMs, ResizeMode.LeaveAsIs) ?: return null
                val resizedBitmap = bitmap.copyResize(key.resizeMode)
                implementSet(key.urlString, key.resizeMode, resizedBitmap)
                resizedBitmap
            }
        }
    }

    private fun implementGet(
        key: CacheKey,
        expireDurationMs: Long,
        resizeMode: ResizeMode,
    ): Bitmap? {
        val storageKey = getStorageKey(key.urlString, resizeMode)

        /** A stored bitmap older than expireDurationMs counts as missing */
        val lastModifiedTime = storage.getLastModifiedTimeOrNull(storageKey)
        // A missing file has no modified time, which counts as time 0, so this returns null before
        // reading.
        val deadlineIsReached = (Duration.ms(Time(System.currentTimeMillis()).epochMs - (lastModifiedTime?.epochMs ?: 0L)).ms > expireDurationMs)
        if (deadlineIsReached) return null
        // Decodes the stored PNG; unparsable data counts as missing
        return (storage.get(storageKey) as ByteSequence?)?.let {
            try {
                pngToBitmapOrThrowUnableToParse(it.toByteArray())
            } catch (unableToParse: UnableToParse) { null }
        }
    }

    private fun implementSet(urlString: String, resizeMode: ResizeMode, value: Bitmap?) {
        val storageKey = getStorageKey(urlString, resizeMode)

        storage.set(
            storageKey,
            value?.toPng()
        )
    }

    override fun set(
        key: CacheKey,
        value: Bitmap?
    ): Bitmap? {
        return synchronized(this) {
            cleanUpCacheIfNeeded()

            // The original is always stored under LeaveAsIs so that any other mode can later be
            // derived from it.
            implementSet(key.urlString, ResizeMode.LeaveAsIs, value)

            // A null value stops here, and no resized copy is written.
            value ?: return null

            if (key.resizeMode == ResizeMode.LeaveAsIs) value else {
                val resizedCopy = value.copyResize(key.resizeMode)
                implementSet(key.urlString, key.resizeMode, resizedCopy)
                resizedCopy
            }
        }
    }

    override fun empty() {
        synchronized(this) {
            storage.empty()
            // The storage was just emptied, so the hourly scan restarts from now.
            lastCleanTime = Time(System.currentTimeMillis())
        }
    }

}
