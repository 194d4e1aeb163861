/*
 * Wraps another uncaught-exception handler and forwards every throwable to it, except those whose
 * class is named CannotDeliverBroadcastException.
 */
package ic.android.app.impl

class CustomUncaughtExceptionHandler (
        private val uncaughtExceptionHandler: Thread.UncaughtExceptionHandler
) : Thread.UncaughtExceptionHandler {


    override fun uncaughtException(thread: Thread, exception: Throwable) {
        if (exception.shouldAbsorb())
            return
        else
            uncaughtExceptionHandler.uncaughtException(thread, exception)
    }


    /**
     * Matches on the simple class name only, so a class with that name from any package is
     * absorbed.
     */
    private fun Throwable.shouldAbsorb(): Boolean =
        this::class.simpleName == "CannotDeliverBroadcastException"

}
