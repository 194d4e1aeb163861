/*
 * Formats a throwable as a leading newline, then its message on its own line if it has one, then
 * its stack trace.
 */
package ic.base.throwables.ext

val Throwable.stackTraceAsString get() =
    ("\n"
        + (if (message == null) "" else "$message\n")
    + stackTraceToString())
