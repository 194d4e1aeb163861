package ic.serialize

/**
 * An object that can be written out and read back; classToDeclare is the class written as its
 * className, which parsing instantiates again.
 */
interface Serializable {

	val classToDeclare: Class<*>

}
