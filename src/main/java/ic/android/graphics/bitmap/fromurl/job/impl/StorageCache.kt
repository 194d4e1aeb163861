/*
 * Keeps downloaded bitmaps as PNG files in one private folder, one file per URL and resize mode,
 * and implements the hooks of the generic Cache on top of them. Every set writes the unresized
 * original, plus a resized copy when a resize mode is asked for. A get for a resized entry that
 * has no file falls back to the original, resizes it and writes the result for later calls. Each
 * get, set and remove first runs cleanUpCacheIfNeeded, which deletes expired files at most once
 * per hour.
 */
package ic.android.graphics.bitmap.fromurl.job.impl

import ic.stream.sequence.ext.toByteArray
import android.graphics.Bitmap

import ic.android.graphics.bitmap.copyResize
import ic.android.graphics.bitmap.pngToBitmapOrThrowUnableToParse
import ic.android.graphics.bitmap.toPng
import ic.base.throwables.NotExistsException
import ic.base.throwables.UnableToParse
import ic.graphics.image.ResizeMode
import ic.interfaces.iterable.ext.forEach
import ic.storage.fs.File
import ic.storage.fs.Folder
import ic.storage.fs.ext.createFolderIfNotExists
import ic.storage.fs.ext.getItemOrNull
import ic.storage.fs.ext.read
import ic.storage.fs.ext.removeIfExists
import ic.storage.fs.ext.writeFileReplacing
import ic.storage.fs.local.privateFolder
import ic.stream.sequence.ByteSequence
import ic.util.cache.Cache
import ic.util.time.Time
import ic.util.time.duration.Duration

/**
 * Disk cache of bitmaps stored as PNG, keyed by URL plus resize mode. Cache runs the hooks below
 * under its lock, so cleanup and reads never overlap.
 */
object StorageCache : Cache<CacheKey, Bitmap>() {

    /**
     * 96 hours: cleanup deletes files older than this, whatever age callers accept on get.
     */
    private val bitmapsExpireDuration = Duration(96L * 60 * 60 * 1000)

    /**
     * Minimum gap between two cleanup scans, one hour, so most hook calls skip the folder listing.
     */
    private val cleanTimeMinPeriod = Duration(1L * 60 * 60 * 1000)

    /**
     * The folder is created, if absent, when the object is first initialized, so every hook can
     * assume it exists.
     */
    private val storage: Folder =
        privateFolder.createFolderIfNotExists("ic.android.graphics.bitmap.loadedFromUrl")

    /**
     * Starts at the epoch so the first hook call after startup always runs a full scan.
     */
    private var lastCleanTime = Time.EpochStart

    /**
     * The file name is the URL, a dot, then the string form of the resize mode, so each mode of
     * one URL gets its own file.
     */
    private fun getStorageKey(urlString: String, resizeMode: ResizeMode): String {
        return (urlString + '.' + resizeMode)
    }

    /**
     * Null when no item has this name, which lets callers chain fallbacks with the elvis operator.
     */
    private fun getLastModifiedTimeOrNull(storageKey: String) = storage.getItemOrNull(storageKey)?.modifiedAt

    private fun cleanUpCacheIfNeeded() {
        // Skips when less than an hour has passed since the last scan: with a scan at 10:00, a
        // call at 10:30 returns here and a call at 11:05 scans.
        if ((Duration(Time(System.currentTimeMillis()).epochMs - lastCleanTime.epochMs).inMs < cleanTimeMinPeriod.inMs)) {
            return
        }

        // Age is measured from each item's modified time, and only items strictly older than 96
        // hours are removed.
        storage.getItems().forEach { item ->
            if (Duration(Time(System.currentTimeMillis()).epochMs - item.modifiedAt.epochMs).inMs > bitmapsExpireDuration.inMs) {
                item.remove()
            }
        }

        // Stamped after the scan, so the next hour counts from when deletion finished.
        lastCleanTime = Time(System.currentTimeMillis())
    }

    /**
     * The entry's own file, or else the original's, from which implGetValueOrThrow derives it.
     */
    @Throws(NotExistsException::class)
    override fun implGetTimeOrThrow(key: CacheKey): Time {
        cleanUpCacheIfNeeded()
        return getLastModifiedTimeOrNull(getStorageKey(key.urlString, key.resizeMode))
            ?: getLastModifiedTimeOrNull(getStorageKey(key.urlString, ResizeMode.LeaveAsIs))
            ?: throw NotExistsException
    }

    /**
     * Reads the file for the requested mode, and when none decodes, rebuilds it from the original;
     * a LeaveAsIs request has nothing to fall back to and throws.
     */
    @Throws(NotExistsException::class)
    override fun implGetValueOrThrow(key: CacheKey): Bitmap {
        cleanUpCacheIfNeeded()

        return implementGet(key, key.resizeMode) ?: if (
            (key.resizeMode == ResizeMode.LeaveAsIs)
        ) throw NotExistsException else {
            val bitmap = implementGet(key, ResizeMode.LeaveAsIs) ?: throw NotExistsException
            val resizedBitmap = bitmap.copyResize(key.resizeMode)
            // Writes the derived copy so the next get for this mode reads it directly instead of
            // resizing again.
            implementSet(key.urlString, key.resizeMode, resizedBitmap)
            resizedBitmap
        }
    }

    /**
     * Returns null both when the file is missing and when its content is not a valid PNG, so
     * callers treat both as a miss.
     */
    private fun implementGet(
        key: CacheKey,
        resizeMode: ResizeMode,
    ): Bitmap? {
        val storageKey = getStorageKey(key.urlString, resizeMode)

        // Decodes the stored PNG; unparsable data counts as missing
        return (storage.getItemOrNull(storageKey) as File?)?.read()?.let {
            try {
                pngToBitmapOrThrowUnableToParse(it.toByteArray())
            } catch (unableToParse: UnableToParse) { null }
        }
    }

    /**
     * A null value deletes the file if present; otherwise the bitmap is encoded as PNG and
     * replaces any existing file.
     */
    private fun implementSet(urlString: String, resizeMode: ResizeMode, value: Bitmap?) {
        val storageKey = getStorageKey(urlString, resizeMode)

        if (value == null) storage.removeIfExists(storageKey) else storage.writeFileReplacing(storageKey, value.toPng())
    }

    override fun implSet(key: CacheKey, value: Bitmap) {
        cleanUpCacheIfNeeded()

        // The original is always stored, which is what lets later gets with other resize modes
        // derive their copies.
        implementSet(key.urlString, ResizeMode.LeaveAsIs, value)

        if (key.resizeMode != ResizeMode.LeaveAsIs) {
            implementSet(key.urlString, key.resizeMode, value.copyResize(key.resizeMode))
        }
    }

    /**
     * Removes the original; resized copies stay until they expire.
     */
    override fun implRemove(key: CacheKey) {
        cleanUpCacheIfNeeded()
        implementSet(key.urlString, ResizeMode.LeaveAsIs, null)
    }

    /**
     * Discarding is a no-op and no entry is ever reported as discarded, so files leave only by
     * expiry, remove or empty.
     */
    override fun implDiscard(key: CacheKey) {}
    override fun implDiscardAll() {}
    override fun implIsDiscarded(key: CacheKey) = false

    override fun implEmpty() {
        storage.empty()
        // With the folder just emptied nothing can expire, so the next scan is deferred a full
        // hour.
        lastCleanTime = Time(System.currentTimeMillis())
    }

}
