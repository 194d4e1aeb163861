/*
 * Formats log lines so each message starts with a source link: the file, line and method of the
 * first stack frame outside Kermit and this logging package. A blank tag falls back to a fixed
 * default name.
 */
package ua.mellevo.common.log.impl.formatter

import co.touchlab.kermit.Message
import co.touchlab.kermit.MessageStringFormatter
import co.touchlab.kermit.Severity
import co.touchlab.kermit.Tag

internal class LinkedMessageFormatter : MessageStringFormatter {

    private val fqcnIgnore: List<String> = listOf(this.javaClass.name)
    private val fqpkIgnore: List<String> = listOf("co.touchlab.kermit", "ua.mellevo.common.log.")

    override fun formatSeverity(severity: Severity): String {
        return super.formatSeverity(severity)
    }

    override fun formatTag(tag: Tag): String {
        // A blank or whitespace-only tag is replaced, so the output never shows an empty tag.
        return if (tag.tag.isNotBlank()) tag.tag else "Logger"
    }

    override fun formatMessage(severity: Severity?, tag: Tag?, message: Message): String {
        val link = getLink()
        return "$link -> ${message.message}"
    }

    private fun getLink(): String {
        // First stack frame outside the logging machinery
        val element = Throwable()
            .stackTrace
            .first {
                // A frame is skipped if its class is exactly this formatter or starts with an
                // ignored package prefix; first throws if every frame is skipped.
                !(it.className in fqcnIgnore || fqpkIgnore.any { pkg -> it.className.startsWith(pkg) })
            }
        return createStackElementTag(element)
    }

    private fun createStackElementTag(element: StackTraceElement): String =
        "(${element.fileName}:${element.lineNumber})::${element.methodName}"

}
