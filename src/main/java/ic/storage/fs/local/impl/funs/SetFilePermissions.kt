/*
 * Runs chmod through the local shell on newly created entries, except on Android.
 */
package ic.storage.fs.local.impl.funs

import ic.base.platform.PlatformType
import ic.base.platform.platformType
import ic.system.isRoot
import ic.system.localcmd.localShSession

internal fun setFilePermissions (absolutePath: String, isRecursive: Boolean) {
	if (platformType != PlatformType.Jvm.Android) {
		// Single-quoted so the shell takes the path as one literal argument
		val quotedPath = "'" + absolutePath.replace("'", "'\\''") + "'"
		// Paths under /home/public/ get mode 777. Other paths under /home/ are left untouched, and
		// a root process sets 755 everywhere else.
		if (absolutePath.startsWith("/home/public/")) {
			// The -R option applies the mode to everything inside a created folder.
			val options = if (isRecursive) "-R " else ""
			localShSession.executeCommand("chmod ${options}777 $quotedPath")
		} else if (isRoot() && !absolutePath.startsWith("/home/")) {
			val options = if (isRecursive) "-R " else ""
			localShSession.executeCommand("chmod ${options}755 $quotedPath")
		}
	}
}

@JvmName("setFilePermissionsOnReceiver")
internal fun String.setFilePermissions (isRecursive: Boolean) = setFilePermissions(this, isRecursive)
