/*
 * Creates a command session that runs scripts with /bin/sh, storing the given workdirPath.
 */
package ic.system.localcmd

fun LocalShSession(
	workdirPath: String
) : LocalCmdSession {
	return LocalCmdSession(
		shellExecutablePath = "/bin/sh",
		workdirPath = workdirPath
	)
}
