/*
 * Sends log calls to Android's logcat. Only Info, Warning, Error and Wtf pass the enabled check,
 * and each level maps to the matching Log method.
 */
package ic.android.util.log

import android.util.Log
import ic.base.throwables.WrongValue
import ic.util.log.LogLevel
import ic.util.log.Logger

object AndroidLogger: Logger() {


	/**
	 * Verbose and Debug are switched off here, so only Info and above count as enabled. Any other
	 * level value throws WrongValue.Runtime.
	 */
	override fun isLogLevelEnabled (level: LogLevel): Boolean = when (level) {
		LogLevel.None    -> false
		LogLevel.Verbose -> false
		LogLevel.Debug   -> false

		LogLevel.Info    -> true
		LogLevel.Warning -> true
		LogLevel.Error   -> true
		LogLevel.Wtf     -> true

		else -> throw WrongValue.Runtime(level)
	}


	override fun implementLog (level: LogLevel, tag: String, value: Any?) {
		// A Throwable is passed as Log's third argument, so logcat prints its stack trace under
		// the fixed message "Throwable".
		if (value is Throwable) {
			when (level) {
				// None has no logcat level of its own, so it is written at verbose.
				LogLevel.None    -> Log.v   (tag, "Throwable", value)

				LogLevel.Verbose -> Log.v   (tag, "Throwable", value)
				LogLevel.Debug   -> Log.d   (tag, "Throwable", value)
				LogLevel.Info    -> Log.i   (tag, "Throwable", value)
				LogLevel.Warning -> Log.w   (tag, "Throwable", value)
				LogLevel.Error   -> Log.e   (tag, "Throwable", value)
				LogLevel.Wtf     -> Log.wtf (tag, "Throwable", value)
			}
		} else {
			when (level) {
				// Any other value is logged through toString(), so a null value is written as
				// "null".
				LogLevel.None    -> Log.v   (tag, value.toString())

				LogLevel.Verbose -> Log.v   (tag, value.toString())
				LogLevel.Debug   -> Log.d   (tag, value.toString())
				LogLevel.Info    -> Log.i   (tag, value.toString())
				LogLevel.Warning -> Log.w   (tag, value.toString())
				LogLevel.Error   -> Log.e   (tag, value.toString())
				LogLevel.Wtf     -> Log.wtf (tag, value.toString())
			}
		}
	}



}
