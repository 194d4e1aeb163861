/*
 * Abstract source of OS type, epoch time in milliseconds, CPU architecture and core count.
 */
package ic.system.impl

import ic.system.CpuArchitecture
import ic.system.ostype.OsType

abstract class SystemEngine {

	abstract val osType: OsType

	abstract val currentEpochTimeMs: Long

	abstract val cpuArchitecture: CpuArchitecture

	abstract val cpuCoresCount: Int

}
