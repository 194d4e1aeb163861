package ic.android.graphics.bitmap.fromurl.job.impl

import android.graphics.Bitmap

import ic.android.graphics.bitmap.fromurl.job.GetBitmapFromUrlFailure
import ic.android.graphics.bitmap.fromurl.job.GetBitmapFromUrlInput
import ic.design.task.cache.AbstractCacheJob

/**
 * Storage-backed cache over the plain download. A timeout is reported as ConnectionFailure, the
 * same as a network error.
 */
val CachedBlockingJob = AbstractCacheJob<GetBitmapFromUrlInput, Bitmap, GetBitmapFromUrlFailure, Unit, GetBitmapFromUrlInput, CacheKey>(
	getFailureByTimeout = { GetBitmapFromUrlFailure.ConnectionFailure },
	sourceJob = OriginalBlockingJob,
	getSourceInput = { it },
	cache = StorageCache,
	getCacheKey = { CacheKey(urlString = urlString, resizeMode = resizeMode) },
	getLoadMode = { loadMode }
)
