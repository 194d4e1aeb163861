/*
 * Sets the Kermit logcat writer as the global log writer through androidx.startup, logs a
 * confirmation, and returns the shared Logger; it waits on no other initializer.
 */
package ua.mellevo.common.log.impl

import android.content.Context
import androidx.startup.Initializer
import co.touchlab.kermit.Logger
import ua.mellevo.common.log.impl.writer.LinkedLogcatWriter

class LoggerInitializer : Initializer<Logger> {
    override fun create(context: Context): Logger {
        Logger.setLogWriters(LinkedLogcatWriter())
        Logger.d {
            "Logger initialized"
        }
        return Logger
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
