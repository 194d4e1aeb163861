package ua.mellevo.common.log

import co.touchlab.kermit.Logger

// Log calls of the whole app, written to Kermit's global Logger (LoggerInitializer sets its writer;
// LinkedMessageFormatter adds the call site). The tag is the one given, else a String caller itself,
// else the caller's class name. Java reaches these through LogKt.

private fun Any?.tagOf(tag: String?): String =
    tag ?: when (this) { null -> ""; is String -> this; else -> javaClass.simpleName }

private fun text(message: String?, lazyMessage: (() -> String)?): String =
    listOfNotNull(message?.takeIf { it.isNotEmpty() }, lazyMessage?.invoke()).joinToString(": ")

fun Any?.logDebug(tag: String? = null, message: () -> String = { "" }) =
    Logger.d(tagOf(tag), message = message)

@JvmName("logDebugFrom")
fun logDebug(caller: Any? = null, tag: String? = null, message: () -> String = { "" }) =
    caller.logDebug(tag, message)

fun Any?.logInfo(tag: String? = null, funcName: String? = null, message: () -> String) =
    Logger.i(tagOf(tag)) { text(funcName, message) }

fun logInfo(caller: Any? = null, tag: String? = null, message: () -> String) =
    caller.logInfo(tag, message = message)

fun Any?.logWarning(
    e: Throwable? = null,
    message: String? = null,
    tag: String? = null,
    lazyMessage: (() -> String)? = null,
) = Logger.w(tagOf(tag), e) { text(message, lazyMessage) }

fun logWarning(e: Throwable? = null, message: String? = null, lazyMessage: (() -> String)? = null) =
    null.logWarning(e, message, lazyMessage = lazyMessage)

fun logWarning(tag: String, lazyMessage: () -> String) = null.logWarning(tag = tag, lazyMessage = lazyMessage)

fun logWarning(caller: Any?, e: Throwable?, message: String? = null, lazyMessage: (() -> String)? = null) =
    caller.logWarning(e, message, lazyMessage = lazyMessage)

fun Any?.logError(throwable: Throwable? = null, tag: String? = null, message: () -> String = { "" }) =
    Logger.e(tagOf(tag), throwable, message)

fun Any?.logError(exception: Throwable?, message: () -> String) = logError(exception, null, message)

fun logError(throwable: Throwable? = null, tag: String? = null, message: () -> String = { "" }) =
    null.logError(throwable, tag, message)
