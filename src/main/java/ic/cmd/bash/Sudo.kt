/*
 * Wraps a BashSession so that scripts run as root. On first use it asks the wrapped session for
 * $USER. If that user is not root, each script is run through sudo -S, with the password piped in
 * by echo. The password comes from getSudoPassword on first need and is kept for later calls. The
 * working directory and close pass straight to the wrapped session.
 */
package ic.cmd.bash

import ic.interfaces.closeable.Closeable
import ic.struct.list.fromarray.ListFromArray
import ic.text.ReplaceText
import ic.text.Text
import java.io.IOException

class Sudo (

	private val sourceBashSession: BashSession,
	private val getSudoPassword: () -> String?

) : BashSession(), Closeable {

	override var workdirPath
		get() = sourceBashSession.workdirPath
		set(value) {
			sourceBashSession.workdirPath = value
		}

	/**
	 * Null until the first script runs, then holds whether $USER was root, so the check runs only
	 * once.
	 */
	private var isRoot: Boolean? = null

	/**
	 * Kept after the first request, so getSudoPassword is called at most once while it returns a
	 * non-null value.
	 */
	private var password: String? = null

	/**
	 * Synchronized, so concurrent callers cannot both run the root check or both ask for the
	 * password.
	 */
	@Synchronized @Throws(IOException::class) override fun implementExecuteScript(script: String): Text {

		val isRoot = this.isRoot

		if (isRoot == null)
			this.isRoot =
				sourceBashSession
				.executeCommand("echo \$USER")
				.asString.trim() == "root"

		// When already root, the script runs directly, with no sudo and no password.
		if (this.isRoot == true) return sourceBashSession.executeScript(script)

		if (password == null)
			password = getSudoPassword()

		// The password prompt marker is stripped from the output
		return ReplaceText(
			sourceBashSession.executeScript(
				"echo ${bashSingleQuote(password!!)} | sudo -S -p '\$(passwordPrompt)' bash -c ${bashSingleQuote(script)}"
			),
			ListFromArray(arrayOf("\$(passwordPrompt)" to ""))
		)
	}

	override fun close() = sourceBashSession.close()

}
