/*
 * Requires implementers to expose the class name that is written into their serialized form.
 */
package ic.serial

interface Serializable {
	val classNameToDeclare :String
}
