/*
 * Public entry point for loading a bitmap from a URL. It exposes the RAM-cached executor job under
 * the AbstractCacheJob type, so callers deal only in inputs, bitmaps and failures.
 */
package ic.android.graphics.bitmap.fromurl.job

import android.graphics.Bitmap

import ic.android.graphics.bitmap.fromurl.job.impl.CacheKey
import ic.android.graphics.bitmap.fromurl.job.impl.CachedExecutorJob
import ic.design.task.cache.AbstractCacheJob

val GetBitmapFromUrlJob : AbstractCacheJob<GetBitmapFromUrlInput, Bitmap, GetBitmapFromUrlFailure, Unit, GetBitmapFromUrlInput, CacheKey> = CachedExecutorJob
