/*
 * A logger that prints to SystemOut and chooses the enabled levels by the application tier. Debug
 * allows Debug and above, Development and Stage allow Info and above, and Production allows
 * Warning and above. Verbose is enabled under none of them.
 */
package ic.util.log

import ic.app.tier.Tier
import ic.app.tier.tier
import ic.system.SystemOut

object SystemOutLogger : ic.util.log.Logger() {

    override fun isLogLevelEnabled(level: ic.util.log.LogLevel): Boolean {
        return when (tier) {
            Tier.Debug -> {
                level == ic.util.log.LogLevel.Debug ||
                level == ic.util.log.LogLevel.Info ||
                level == ic.util.log.LogLevel.Warning ||
                level == ic.util.log.LogLevel.Error ||
                level == ic.util.log.LogLevel.Wtf
            }
            Tier.Development, Tier.Stage -> {
                level == ic.util.log.LogLevel.Info ||
                level == ic.util.log.LogLevel.Warning ||
                level == ic.util.log.LogLevel.Error ||
                level == ic.util.log.LogLevel.Wtf
            }
            Tier.Production -> {
                level == ic.util.log.LogLevel.Warning ||
                level == ic.util.log.LogLevel.Error ||
                level == ic.util.log.LogLevel.Wtf
            }
        }
    }

    override fun implementLog(level: ic.util.log.LogLevel, tag: String, value: Any?) {
        // Locking SystemOut keeps the tag, value and newline of one entry together when several
        // threads log at once.
        synchronized (SystemOut) {
            SystemOut.write(tag)
            SystemOut.putCharacter(' ')
            // Throwables are printed with their full stack trace rather than the one-line string
            // form used for other values.
            if (value is Throwable)
                SystemOut.write(value.stackTraceToString())
            else
                SystemOut.write("$value")
            SystemOut.writeNewLine()
        }
    }

}
