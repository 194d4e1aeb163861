/*
 * In-memory bitmap cache keyed by CacheKey, used by CachedExecutorJob.
 */
package ic.android.graphics.bitmap.fromurl.job.impl

import android.graphics.Bitmap

object RamCache : ic.util.cache.RamCache<CacheKey, Bitmap>()
