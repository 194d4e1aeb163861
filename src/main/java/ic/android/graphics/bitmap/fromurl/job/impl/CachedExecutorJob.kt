package ic.android.graphics.bitmap.fromurl.job.impl

import android.graphics.Bitmap

import ic.android.graphics.bitmap.fromurl.job.GetBitmapFromUrlFailure
import ic.android.graphics.bitmap.fromurl.job.GetBitmapFromUrlInput
import ic.design.task.cache.AbstractCacheJob

/**
 * Outer RAM cache. On a miss, ExecutorJob fetches through the storage cache. A timeout becomes
 * ConnectionFailure.
 */
val CachedExecutorJob = AbstractCacheJob<GetBitmapFromUrlInput, Bitmap, GetBitmapFromUrlFailure, Unit, GetBitmapFromUrlInput, CacheKey>(
	getFailureByTimeout = { GetBitmapFromUrlFailure.ConnectionFailure },
	sourceJob = ExecutorJob,
	getSourceInput = { it },
	cache = RamCache,
	getCacheKey = { CacheKey(urlString = urlString, resizeMode = resizeMode) },
	getLoadMode = { loadMode }
)
