/*
 * JVM system engine that reports Android as its OS type.
 */
package ic.system.impl

import ic.system.ostype.OsType

object AndroidSystemEngine : JvmSystemEngine() {

	override val osType: OsType.Android get() = OsType.Android

}
