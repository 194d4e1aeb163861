/*
 * Closed set of CPU architectures: the private constructor limits it to the nested objects, and
 * all lists both of them.
 */
package ic.system

import ic.base.platform.AndroidBasePlatform
import ic.struct.list.List

abstract class CpuArchitecture private constructor() {

	abstract val name: String

	object X86_64: CpuArchitecture() {

		override val name: String get() = "x86_64"

	}

	object Arm64: CpuArchitecture() {

		override val name: String get() = "arm64"

	}

	companion object {

		val all : List<CpuArchitecture> get() = List(X86_64, Arm64)

		/**
		 * Asked of the platform's system engine on each read; the JVM engine throws for an os.arch
		 * value it does not recognise.
		 */
		val runtime: CpuArchitecture get() = AndroidBasePlatform.systemEngine.cpuArchitecture

	}

}
