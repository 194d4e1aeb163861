package ic.struct.value

interface Val<Type> {

	val value: Type
	/**
	 * By default this is the same as value; implementations without a ready value override it to
	 * return null instead.
	 */
	val valueOrNull: Type? get() = value

}
