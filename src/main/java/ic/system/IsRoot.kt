package ic.system

/**
 * Whether this process runs as the root user.
 */
fun isRoot () : Boolean = runtimeUserName == "root"
