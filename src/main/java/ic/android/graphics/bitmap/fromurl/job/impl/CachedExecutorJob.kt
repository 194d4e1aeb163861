/*
 * Outer layer that wraps ExecutorJob with the in-memory RamCache. It uses the same key, load mode
 * and timeout failure as CachedBlockingJob, so a RAM cache sits in front of the storage-cached
 * fetch that runs on an executor.
 */
package ic.android.graphics.bitmap.fromurl.job.impl

import android.graphics.Bitmap

import ic.android.graphics.bitmap.fromurl.job.GetBitmapFromUrlFailure
import ic.android.graphics.bitmap.fromurl.job.GetBitmapFromUrlInput
import ic.design.task.cache.CacheJob

val CachedExecutorJob = CacheJob<GetBitmapFromUrlInput, Bitmap, GetBitmapFromUrlFailure, Unit, CacheKey>(
	getFailureByTimeout = { GetBitmapFromUrlFailure.ConnectionFailure },
	sourceJob = ExecutorJob,
	cache = RamCache,
	getCacheKey = { CacheKey(urlString = it.urlString, resizeMode = it.resizeMode) },
	getLoadMode = { it.loadMode }
)
