package ic.system

import ic.base.platform.AndroidBasePlatform
import ic.struct.list.List
import ic.struct.list.single.SingleItemList

abstract class CpuArchitecture private constructor() {

	abstract val name: String

	object X86_64: CpuArchitecture() {

		override val name: String get() = "x86_64"

	}

	companion object {

		val all : List<CpuArchitecture> get() = SingleItemList(X86_64)

		val runtime: CpuArchitecture get() = AndroidBasePlatform.systemEngine.cpuArchitecture

	}

}
