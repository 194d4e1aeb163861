package ic.util.log

/**
 * The level of a log message, from None (not to be logged) up through the logcat priorities.
 */
enum class LogLevel {

	None,

	Verbose,

	Debug,

	Info,

	Warning,

	Error,

	Wtf

}
