/*
 * Runs a script through /bin/bash -c and returns its combined output as text. Output is decoded
 * with the default Unix charset, then carriage returns are removed and the result is trimmed.
 * Closing the session does nothing.
 */
package ic.system

import ic.cmd.bash.BashSession
import ic.storage.fs.Directory
import ic.stream.input.ByteInput
import ic.text.ReplaceText
import ic.text.Text
import ic.text.trim.TrimText
import ic.util.log.LogLevel
import ic.util.log.Logger
import ic.util.text.charset.Charset

class LocalBashSession (override var workdirPath: String) : BashSession() {
	
	constructor (workdir: Directory) : this(workdirPath = workdir.absolutePath)
	
	override fun implementExecuteScript (script: String): Text {
		
		// The level check skips building the log message when Debug logging is off.
		val logger = Logger.global
		val level: LogLevel = LogLevel.Debug
		if (logger.isLogLevelEnabled(level)) {
			logger.implementLog(level, "LocalBashSession", "implementExecuteScript $script")
		}
		
		val stream: ByteInput = ByteInput.FromInputStream(
			ProcessBuilder(

                "/bin/bash", "-c", script

        ).apply {

            // Merging stderr into stdout makes error messages part of the returned text and leaves
            // only one stream to read.
            redirectErrorStream(true)

        }
        .start()
        .inputStream
		)
		
		val result: Text = Charset.DEFAULT_UNIX.bytesToText(
			bytes = stream.read()
		)
		
		stream.close()
		
		// Example: output "ok\r\n" becomes "ok".
		return TrimText(ReplaceText(result, "\r" to ""))
		
	}
	
	override fun close () {}
	
}
