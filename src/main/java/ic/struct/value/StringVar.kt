/*
 * A mutable string holder; Constant simply stores whatever string is assigned.
 */
package ic.struct.value

interface StringVar : Var<String> {
	
	class Constant(override var value: String) : StringVar
	
}
