/*
 * Creates a command session that runs scripts with /bin/bash, storing the given workdirPath.
 */
package ic.system.localcmd

fun LocalBashSession(
	workdirPath: String
) : LocalCmdSession {
	return LocalCmdSession(
		shellExecutablePath = "/bin/bash",
		workdirPath = workdirPath
	)
}
