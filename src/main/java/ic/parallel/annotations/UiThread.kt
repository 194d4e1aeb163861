package ic.parallel.annotations

/**
 * Marks a function or lambda that runs on the UI thread.
 */
@MustBeDocumented
annotation class UiThread
