/*
 * Shared bash session created once, with workdirPath taken from the JVM's user.dir property.
 */
package ic.system.localcmd

val localBashSession = LocalCmdSession(
	shellExecutablePath = "/bin/bash",
	workdirPath = System.getProperty("user.dir")!!
)
