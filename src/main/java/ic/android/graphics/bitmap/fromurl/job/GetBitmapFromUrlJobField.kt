package ic.android.graphics.bitmap.fromurl.job

/**
 * The name callers import; the same job as GetBitmapFromUrlJob.
 */
val getBitmapFromUrlJob get() = GetBitmapFromUrlJob
