/*
 * Shared sh session created once, with workdirPath taken from the JVM's user.dir property.
 */
package ic.system.localcmd

val localShSession = LocalCmdSession(
	shellExecutablePath = "/bin/sh",
	workdirPath = System.getProperty("user.dir")!!
)
