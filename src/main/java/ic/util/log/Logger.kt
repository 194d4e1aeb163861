/*
 * Defines the logging front end, where each level-specific helper funnels into log. log asks the
 * subclass whether the level is enabled, and only then evaluates the message lambda and hands the
 * result to implementLog. Logger.global holds the shared instance, which is SystemOutLogger by
 * default and can be reassigned.
 */
package ic.util.log

abstract class Logger {

    companion object {

        var global: ic.util.log.Logger =
            ic.util.log.SystemOutLogger

    }

    inline fun log (
        level: ic.util.log.LogLevel,
        tag: String,
        getValue: ()-> Any?
    ) {
        // Because log is inline and the check comes first, an expensive message is never built for
        // a disabled level.
        if (isLogLevelEnabled(level))
            implementLog(level = level, tag = tag, value = getValue())
    }

    inline fun logV (
        tag: String,
        getValue: ()-> Any?
    ) = log(level = ic.util.log.LogLevel.Verbose, tag = tag, getValue = getValue)


    inline fun logD (
        tag: String,
        getValue: ()-> Any?
    ) = log(level = ic.util.log.LogLevel.Debug, tag = tag, getValue = getValue)


    inline fun logI (
        tag: String,
        getValue: ()-> Any?
    ) = log(level = ic.util.log.LogLevel.Info, tag = tag, getValue = getValue)

    inline fun logW (
        tag: String,
        getValue: ()-> Any?
    ) = log(level = ic.util.log.LogLevel.Warning, tag = tag, getValue = getValue)


    inline fun logE (
        tag: String,
        getValue: ()-> Any?
    ) = log(level = ic.util.log.LogLevel.Error, tag = tag, getValue = getValue)


    inline fun logWtf (
        tag: String,
        getValue: ()-> Any?
    ) = log(level = ic.util.log.LogLevel.Wtf, tag = tag, getValue = getValue)

    abstract fun implementLog (
        level: ic.util.log.LogLevel,
        tag: String,
        value: Any?
    )

    abstract fun isLogLevelEnabled (level: ic.util.log.LogLevel) : Boolean

}
