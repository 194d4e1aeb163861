package ic.struct.value

interface IntVal : Val<Int> {

	/**
	 * The generic value boxes intValue, which implementors supply instead.
	 */
	override val value get() = intValue

	val intValue: Int

}
