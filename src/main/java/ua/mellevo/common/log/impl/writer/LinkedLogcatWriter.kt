package ua.mellevo.common.log.impl.writer

import co.touchlab.kermit.LogWriter
import co.touchlab.kermit.LogcatWriter
import co.touchlab.kermit.Severity
import co.touchlab.kermit.Tag
import ua.mellevo.common.log.impl.formatter.LinkedMessageFormatter

/** Logcat writer whose lines carry the call site and never an empty tag (see LinkedMessageFormatter). */
class LinkedLogcatWriter : LogWriter() {

    private val formatter = LinkedMessageFormatter()
    private val logcat = LogcatWriter(formatter)

    override fun log(severity: Severity, message: String, tag: String, throwable: Throwable?) {
        logcat.log(severity, message, formatter.formatTag(Tag(tag)), throwable)
    }
}
