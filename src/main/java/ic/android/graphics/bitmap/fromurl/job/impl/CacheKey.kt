/*
 * Cache identity of a bitmap is URL plus resize mode, so two inputs that differ only in executors
 * or load mode share one entry.
 */
package ic.android.graphics.bitmap.fromurl.job.impl

import ic.graphics.image.ResizeMode

data class CacheKey (val urlString: String, val resizeMode: ResizeMode)
