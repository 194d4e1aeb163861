/*
 * Runs each script in a new shell process via -c, reads all of its output as bytes, decodes it
 * with the default Unix charset and returns it as trimmed text.
 */
package ic.system.localcmd

import ic.base.strings.ext.replaceAllSubstring
import ic.cmd.bash.BashSession
import ic.stream.input.ext.readToByteBuffer
import ic.stream.input.fromis.ByteInputFromInputStream
import ic.stream.sequence.ext.toByteArray
import ic.text.Text
import ic.text.fromstr.TextFromString
import ic.util.text.charset.Charset
import ic.util.text.charset.ext.bytesToString

class LocalCmdSession(
	private val shellExecutablePath: String,
	override var workdirPath : String
) : BashSession() {

	/**
	 * No process outlives a script, so closing has nothing to release.
	 */
	override fun close() {

	}

	override fun implementExecuteScript(script: String): Text {

		val processBuilder = ProcessBuilder(shellExecutablePath, "-c", script)
		// Merges stderr into stdout, so the one stream read below captures all output.
		processBuilder.redirectErrorStream(true)

		val inputStream = processBuilder.start().inputStream

		val byteInput = ByteInputFromInputStream(inputStream)

		val answer = TextFromString(
			Charset.defaultUnix.bytesToString(
				byteInput
					.readToByteBuffer()
					.toByteArray()
			)
		)

		byteInput.close()

		// Drops carriage returns, then trims surrounding whitespace; for example, "ok\r\n" becomes
		// "ok".
		return TextFromString(
			answer.toString().replaceAllSubstring("\r" to "").trim()
		)
	}

}
