/*
 * Reads the JVM user.name property on each access and throws if it is absent.
 */
package ic.system

val runtimeUserName: String get() = System.getProperty("user.name")!!
