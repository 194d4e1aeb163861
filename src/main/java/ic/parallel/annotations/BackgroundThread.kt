package ic.parallel.annotations

/**
 * Marks a function or lambda that runs on a background thread.
 */
@MustBeDocumented
annotation class BackgroundThread
