/*
 * Implements the engine queries with JVM facilities and leaves osType to subclasses.
 */
package ic.system.impl

import ic.system.CpuArchitecture

abstract class JvmSystemEngine : SystemEngine() {

	override val currentEpochTimeMs: Long get() = System.currentTimeMillis()

	override val cpuArchitecture: CpuArchitecture get() {
		val unixName : String? = System.getProperty("os.arch")

		// Two os.arch spellings map to each architecture; null or any other name throws, with the
		// value in the message.
		return when (unixName) {
			"x86_64", "amd64" -> CpuArchitecture.X86_64
			"aarch64", "arm64" -> CpuArchitecture.Arm64
			else -> throw RuntimeException("unixName: " + unixName)
		}
	}

	override val cpuCoresCount: Int get() = ic.system.processorCoresCount

}
