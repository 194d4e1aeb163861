/*
 * Blocking layer that wraps OriginalBlockingJob with StorageCache, keyed by URL and resize mode.
 * It passes the input's load mode to the cache and reports a timeout as ConnectionFailure.
 */
package ic.android.graphics.bitmap.fromurl.job.impl

import android.graphics.Bitmap

import ic.android.graphics.bitmap.fromurl.job.GetBitmapFromUrlFailure
import ic.android.graphics.bitmap.fromurl.job.GetBitmapFromUrlInput
import ic.design.task.cache.CacheJob

val CachedBlockingJob = CacheJob<GetBitmapFromUrlInput, Bitmap, GetBitmapFromUrlFailure, Unit, CacheKey>(
	getFailureByTimeout = { GetBitmapFromUrlFailure.ConnectionFailure },
	sourceJob = OriginalBlockingJob,
	cache = StorageCache,
	getCacheKey = { CacheKey(urlString = it.urlString, resizeMode = it.resizeMode) },
	getLoadMode = { it.loadMode }
)
