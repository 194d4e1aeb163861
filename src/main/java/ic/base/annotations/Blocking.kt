package ic.base.annotations

/**
 * Marks a function that blocks the calling thread until its work is done (network, disk, waiting): not for the UI thread.
 */
@MustBeDocumented
annotation class Blocking
