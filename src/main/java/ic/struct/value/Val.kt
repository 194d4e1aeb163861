package ic.struct.value

interface Val<Type> {

	val value: Type
	/**
	 * By default this is the same as value; implementations without a ready value override it to
	 * return null instead.
	 */
	val valueOrNull: Type? get() = value

	/**
	 * Lets a Val serve as a property delegate (val x by CachedVal { ... }).
	 */
	operator fun getValue (thisRef: Any?, property: kotlin.reflect.KProperty<*>) : Type = value

}
