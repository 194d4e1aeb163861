/*
 * Declares a consumer that accepts values of one type through write.
 */
package ic.ifaces.writer

interface Writer<Type> {

	fun write(value: Type)
}
